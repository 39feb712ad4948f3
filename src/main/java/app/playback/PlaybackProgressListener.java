/*
 * Routes each progress tick from the playlist service to the presenter of every PlaybackObserver,
 * and uses presenter flags to hold back ticks around a seek. The playback state is read once per
 * tick from the PlaylistManager singleton and shared by all observers. On a normal tick the
 * current track's duration and position are stored in the presenter's maps, and then
 * updateProgress is called.
 */
package app.playback;

import app.playback.player.PlaylistManager;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public class PlaybackProgressListener implements ProgressListener {

    public final PlaybackManager manager;

    public PlaybackProgressListener(PlaybackManager manager1) {
        manager = manager1;
    }

    @Override
    public boolean onProgressUpdated(MediaProgress mediaProgress) {
        PlaylistServiceCore.PlaybackState state = PlaylistManager.InstanceHolder.INSTANCE.getCurrentPlaybackState();
        for (PlaybackManager.PlaybackObserver observer : manager.observers) {
            // A pending seek seen while the player is still preparing is used up here. Progress is
            // disabled instead of updated, and the restarted case below keeps skipping later
            // preparing ticks.
            if (observer.presenter.seekPending
                    && state == PlaylistServiceCore.PlaybackState.PREPARING) {
                observer.presenter.seekPending = false;
                observer.presenter.progressDisabled = true;
            } else if (observer.presenter.seekRestarted
                    && state == PlaylistServiceCore.PlaybackState.PREPARING) {
                // just skip updates
            } else {
                observer.presenter.progressDisabled = false;
                // An applied seek offset swallows one tick. That tick is neither recorded nor
                // shown, and the flag is cleared so the next tick goes through.
                if (observer.presenter.seekOffsetApplied) {
                    observer.presenter.seekOffsetApplied = false;
                } else {
                    BasePlaylistUnit currentItem = PlaybackManager.InstanceHolder.INSTANCE.getCurrentUnit();
                    // Only track units get duration and position bookkeeping; any other current
                    // unit still reaches updateProgress.
                    if (currentItem != null && currentItem instanceof BaseTrackPlaylistUnit) {
                        BaseTrackPlaylistUnit playableUnit = (BaseTrackPlaylistUnit) currentItem;
                        long duration = mediaProgress.getDuration();
                        // A zero duration is not stored, so a duration already known for the unit
                        // is kept.
                        if (duration != 0) {
                            observer.presenter.trackDurations.put(playableUnit, duration);
                        }
                        // Clearing first leaves the position map with a single entry, the current
                        // unit.
                        observer.presenter.trackPositions.clear();
                        observer.presenter.trackPositions.put(playableUnit, mediaProgress.getPosition());
                    }
                    observer.presenter.updateProgress(mediaProgress);
                }
            }
        }
        return false;
    }

}
