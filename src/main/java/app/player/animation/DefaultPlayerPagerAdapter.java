/*
 * Single-page player pager presenter. createFragment chooses the screen from the playback
 * manager's current type each time it is called, and closeAll hands PlayerScreen.close to
 * runOrQueue.
 */
package app.player.animation;

import app.base.MvpActivity;
import app.playback.PlaybackManager;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;
import com.evroren.recradio.data.model.stations.Station;

public class DefaultPlayerPagerAdapter extends PlayerPagerAdapter {

    public DefaultPlayerPagerAdapter(MvpActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int i) {
        // Station playback gets a PlayerFragment, and any other current type falls through to
        // TracksPlayerFragment. The position argument plays no part in the choice.
        if (PlaybackManager.InstanceHolder.INSTANCE.isCurrentType(Station.class)) {
            return new PlayerFragment();
        }
        return new TracksPlayerFragment();
    }

    @Override
    public int getCount() {
        // Fixed at one page, which matches createFragment ignoring its position.
        return 1;
    }

    @Override
    public void closeAll() {
        runOrQueue(PlayerScreen::close);
    }
}
