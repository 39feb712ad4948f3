/*
 * Singleton playlist manager that plays BasePlaylistUnit items through MediaService. It passes
 * playback-state and progress events to registered listeners before the base class handles them.
 * play starts MediaService directly with the start action, seek position and start-paused extras.
 * isActive treats every state other than paused, stopped and error as active, and isPlayingItem
 * depends on it.
 */
package app.playback.player;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.service.MediaService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlaylistManager extends ListPlaylistManager<BasePlaylistUnit> {

    public interface PlaylistItemListener {
        void onShuffleChanged(boolean shuffle);
    }

    public interface PlaybackStateListener {
        void onPlaybackStateChanged(PlaylistServiceCore.PlaybackState playbackState);
    }

    public final Set<PlaybackStateListener> stateListeners = new HashSet<>();
    public final Set<ProgressListener> progressListeners = new HashSet<>();
    public final Set<PlaylistItemListener> itemListeners = new HashSet<>();
    public boolean resumePending;

    private PlaylistManager() {
    }

    @Override
    public Application getApplication() {
        // The application comes from a static field, so it must be set before the manager is used.
        return App.application;
    }

    @Override
    public Class<? extends Service> getMediaServiceClass() {
        return MediaService.class;
    }

    @Override
    public void play(int position, boolean startPaused) {
        BasePlaylistUnit unit = getCurrentItem();
        // With no current item the service is not started, so items and position must be set
        // before calling.
        if (unit == null) {
            //there is no current item
            return;
        }

        Intent intent = new Intent(App.application, MediaService.class);
        intent.setAction("com.devbrackets.android.playlistcore.start_service");
        // The position argument travels as the seek-position extra; the item played is whatever
        // getCurrentItem returns.
        intent.putExtra("com.devbrackets.android.playlistcore.seek_position", position);
        intent.putExtra("com.devbrackets.android.playlistcore.start_paused", startPaused);
        startServiceCompat(intent);
    }

    public void startServiceCompat(Intent intent) {
        // From Android O a background start has to be a foreground-service start, and the service
        // must then promote itself; older versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.application.startForegroundService(intent);
        } else {
            App.application.startService(intent);
        }
    }

    public void reset() {
        // Keeps the playlist id but sets the position to -1, outside the item list.
        setId(playlistId);
        currentPosition = -1;
    }

    public void restart() {
        // Replays the current items from the current position at offset 0, not paused.
        play(items, currentPosition, 0, false);
    }

    @Override
    public boolean onPlaybackStateChanged(PlaylistServiceCore.PlaybackState playbackState) {
        // Listeners run before the base class, in no fixed order because the set is a HashSet.
        for (PlaybackStateListener listener : stateListeners) {
            listener.onPlaybackStateChanged(playbackState);
        }
        return super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public boolean onProgressUpdated(MediaProgress progress) {
        for (ProgressListener listener : progressListeners) {
            listener.onProgressUpdated(progress);
        }
        return super.onProgressUpdated(progress);
    }

    @Override
    public boolean isPlayingItem(BasePlaylistUnit item) {
        BasePlaylistUnit current = getCurrentItem();
        // An item counts as playing only when playback is active and the current item matches by
        // isSamePlayItem.
        return isActive() && current != null && current.isSamePlayItem(item);
    }

    public boolean isActive() {
        PlaylistServiceCore.PlaybackState state = getCurrentPlaybackState();
        // States not listed, such as playing or preparing, count as active.
        switch (state) {
            case PAUSED:
            case STOPPED:
            case ERROR:
                return false;
            default:
                return true;
        }
    }

    public List<BasePlaylistUnit> getPlaylist() {
        // Returns a new empty list when no items are set, so the result is never null; otherwise
        // it returns the live list itself.
        return items == null ? new ArrayList<>() : items;
    }

    public void addStateListener(PlaybackStateListener listener) {
        stateListeners.add(listener);
    }

    public static class InstanceHolder {
        public static final PlaylistManager INSTANCE = new PlaylistManager();
    }

}
