/*
 * Adds a track to the recent tracks once it has played for 5 seconds. The constructor subscribes
 * to PlaybackManager events and MetaTrackCache updates. A play event or meta update re-checks what
 * is playing, while a pause or stop drops the pending record. The playing track is either the
 * current Track or a Station's meta track. Ads, pending play requests and tracks that are not
 * favoritable are not recorded.
 */
package app.playback2;

import android.os.Handler;

import app.playback.player.MetaTrackCache;
import app.recenttracks.RecentTracksCompleteAction;
import app.recenttracks.RecentTracksErrorConsumer;
import app.recenttracks.RecentTracksRepositoryImpl;
import app.playback.PlaybackManager;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.model.stations.Station;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecentTrackTracker {
    /**
     * The track waiting out the 5-second delay; null when nothing is pending.
     */
    public Track currentTrack;
    /**
     * This handler holds only the delayed record task, so removing all its callbacks cancels
     * exactly that task.
     */
    public Handler handler = new Handler();

    public final PlaybackManager.PlaybackEventListener playlistListener = new PlaybackManager.PlaybackEventListener() {
        @Override
        public void onPlaying(BasePlaylistUnit unit, boolean isStream) {
            scheduleRecord();
        }

        @Override
        public void onPaused(BasePlaylistUnit unit, boolean isStream) {
            clearPending();
        }

        @Override
        public void onStopped(boolean isAdPlaying) {
            clearPending();
        }
    };

    /**
     * Held in a final field because MetaTrackCache keeps listeners weakly; without this strong
     * reference the method reference could be collected and updates would stop.
     */
    public final MetaTrackCache.MetaUpdateListener trackListener = this::scheduleRecord;

    public final void scheduleRecord() {
        // While an ad plays or a play request is pending, nothing counts as listened, so any
        // pending record is dropped.
        if (PlaybackManager.getInstance().isAdPlaying
                || PlaybackManager.getInstance().isPlayRequested) {
            clearPending();
            return;
        }

        Track playingTrack = null;
        BasePlaylistUnit unit = PlaybackManager.getInstance().getCurrentUnit();
        if (unit instanceof Track) {
            playingTrack = (Track) unit;
        } else if (unit instanceof Station) {
            MetaTrack metaTrack = ((Station) unit).getMetaTrack();
            if (metaTrack != null) {
                playingTrack = metaTrack.getTrack();
            }
        }
        if (playingTrack != null && !playingTrack.isFavoritable()) {
            // only favoritable tracks are recorded
            playingTrack = null;
        }

        if (playingTrack == null) {
            clearPending();

        } else if (currentTrack == null || currentTrack.getId() != playingTrack.getId()) {
            clearPending();
            currentTrack = playingTrack;

            // record the track once it has been playing for 5 seconds
            handler.postDelayed(() -> {
                if (currentTrack != null) {
                    RecentTracksRepositoryImpl repository
                            = new RecentTracksRepositoryImpl(App.appContext);
                    RecentlyListenedTrack recentlyListenedTrack =
                            new RecentlyListenedTrack(currentTrack);
                    // The repository write runs on an io thread; completion and errors go to
                    // shared handlers on the main thread.
                    Completable.fromAction(() -> repository.addRecentTrack(recentlyListenedTrack))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RecentTracksCompleteAction.INSTANCE,
                                    RecentTracksErrorConsumer.INSTANCE);
                }
                // Cleared after each attempt, so the next check for any track, including the same
                // one, starts a fresh 5-second wait.
                currentTrack = null;
            }, 5000);
        }
    }

    public final void clearPending() {
        currentTrack = null;
        handler.removeCallbacksAndMessages(null);
    }

    private RecentTrackTracker() {
        // Registration happens only when InstanceHolder.INSTANCE is first accessed, so the tracker
        // hears nothing before then.
        PlaybackManager.InstanceHolder.INSTANCE.listeners.add(playlistListener);
        MetaTrackCache.InstanceHolder.INSTANCE.listeners.add(trackListener);
    }

    public static class InstanceHolder {
        public static final RecentTrackTracker INSTANCE = new RecentTrackTracker();
    }
}
