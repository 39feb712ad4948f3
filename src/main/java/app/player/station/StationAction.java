package app.player.station;

import app.util.n_2;

import app.advertising.state.AdState;
import app.playback.PlaybackManager;
import app.player.listener.PlayerPresenter;

import android.animation.AnimatorSet;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment;
import com.evroren.recradio.data.model.stations.Station;

/**
 * Presenter bound to one fixed station. Every queued view action casts the view to
 * PlayerPageFragment, so it must be attached to that fragment.
 */
public class StationAction extends BaseStationAction {
    public final Station station;

    public StationAction(Station station) {
        this.station = station;
    }

    public void showStationInfo() {
        // The ad state is read once here, and the queued action uses this snapshot. Nothing is
        // queued without an ad state, and a null link opens nothing.
        AdState adState = PlaybackManager.Holder.INSTANCE.adType;
        if (adState != null) {
            runOrQueue(v -> {
                c.l.a.f_2 activity = ((PlayerPageFragment) v).g();
                String link = adState.link;
                if (link != null) {
                    n_2.a(activity, link, adState.name);
                }
            });
        }
    }

    public void switchStation() {
        runOrQueue(v -> {
            PlayerPageFragment fragment = (PlayerPageFragment) v;
            // A running animator is cancelled first so two animations never drive the station
            // container at once.
            AnimatorSet animator = fragment.stationAnimator;
            if (animator != null) {
                animator.cancel();
            }
            fragment.stationAnimator = n_2.b(fragment.stationContainer);
            fragment.stationAnimator.addListener(new StationAnimatorListener(fragment));
            fragment.stationAnimator.start();
            // A station that is already current makes the parent move to the next station; any
            // other station is enqueued. Both need the parent to be a PlayerFragment, or nothing
            // happens.
            if (PlaybackManager.Holder.INSTANCE.isCurrentUnit(station)) {
                Fragment parentFragment = ((PlayerPageFragment) v).v_2;
                if (parentFragment != null && parentFragment instanceof PlayerFragment) {
                    ((PlayerPresenter) ((PlayerFragment) parentFragment).presenter).nextStation();
                }
            } else {
                Station station = this.station;
                Fragment parentFragment = ((PlayerPageFragment) v).v_2;
                if (parentFragment != null && parentFragment instanceof PlayerFragment) {
                    ((PlayerPresenter) ((PlayerFragment) parentFragment).presenter).enqueueStation(station);
                }
            }
        });
    }
}
