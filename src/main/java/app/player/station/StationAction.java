/*
 * Reacts to taps on one station's page in the player pager. It either opens the current ad's link
 * or pulses the station artwork and hands the station to the parent player presenter. Every view
 * step goes through runOrQueue, and the view it receives is cast to PlayerPageFragment, so this
 * action only works when attached to that fragment.
 */
package app.player.station;

import app.util.AppUtils;

import app.advertising.state.AdState;
import app.playback.PlaybackManager;
import app.player.listener.PlayerPresenter;

import android.animation.AnimatorSet;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment;
import com.evroren.recradio.data.model.stations.Station;

public class StationAction extends BaseStationAction {
    /**
     * Fixed at construction; switchStation compares it with the playing unit.
     */
    public final Station station;

    public StationAction(Station station) {
        this.station = station;
    }

    public void showStationInfo() {
        // The ad state is read once, at call time, and captured by the lambda. Without an ad
        // nothing is queued, and without a link the lambda does nothing.
        AdState adState = PlaybackManager.InstanceHolder.INSTANCE.adState;
        if (adState != null) {
            runOrQueue(v -> {
                androidx.fragment.app.FragmentActivity activity = ((PlayerPageFragment) v).getActivity();
                String link = adState.link;
                if (link != null) {
                    AppUtils.openAdLink(activity, link, adState.text);
                }
            });
        }
    }

    public void switchStation() {
        runOrQueue(v -> {
            PlayerPageFragment fragment = (PlayerPageFragment) v;
            // A pulse still running from an earlier tap is cancelled before a new one replaces it,
            // so two animations never drive stationContainer at once.
            AnimatorSet animator = fragment.animatorSet;
            if (animator != null) {
                animator.cancel();
            }
            fragment.animatorSet = AppUtils.createScalePulse(fragment.stationContainer);
            fragment.animatorSet.addListener(new StationAnimatorListener(fragment));
            fragment.animatorSet.start();
            // Tapping the station that is already playing advances to the next station. Tapping
            // any other station enqueues it. Both calls are made only when the parent fragment is
            // a PlayerFragment; otherwise the tap only animates.
            if (PlaybackManager.InstanceHolder.INSTANCE.isCurrentUnit(station)) {
                Fragment parentFragment = ((PlayerPageFragment) v).getParentFragment();
                if (parentFragment != null && parentFragment instanceof PlayerFragment) {
                    ((PlayerPresenter) ((PlayerFragment) parentFragment).presenter).nextStation();
                }
            } else {
                Station station = this.station;
                Fragment parentFragment = ((PlayerPageFragment) v).getParentFragment();
                if (parentFragment != null && parentFragment instanceof PlayerFragment) {
                    ((PlayerPresenter) ((PlayerFragment) parentFragment).presenter).enqueueStation(station);
                }
            }
        });
    }
}
