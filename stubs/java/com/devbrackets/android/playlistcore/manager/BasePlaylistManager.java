// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.service.BasePlaylistService;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

/**
 * Keeps the playlist position, the last playback state and progress reported by the service, and
 * sends the user commands to the service as intents.
 */
public abstract class BasePlaylistManager<I extends IPlaylistItem> {
    public static final long INVALID_ID = -1;

    public int currentPosition = -1;
    public long playlistId = INVALID_ID;
    protected PlaylistServiceCore.PlaybackState currentPlaybackState = PlaylistServiceCore.PlaybackState.STOPPED;
    protected MediaProgress currentProgress;

    public abstract Application getApplication();

    public abstract Class<? extends Service> getMediaServiceClass();

    public abstract int getItemCount();

    public abstract I getItem(int position);

    public void setId(long id) {
        playlistId = id;
    }

    public long getId() {
        return playlistId;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public I getCurrentItem() {
        if (currentPosition >= 0 && currentPosition < getItemCount()) {
            return getItem(currentPosition);
        }
        return null;
    }

    public boolean isNextAvailable() {
        return currentPosition + 1 < getItemCount();
    }

    public boolean isPreviousAvailable() {
        return currentPosition > 0;
    }

    /** Moves to the next item; past the last one there is no current item. */
    public I next() {
        currentPosition = Math.min(currentPosition + 1, getItemCount());
        return getCurrentItem();
    }

    /** Moves to the previous item, staying on the first one. */
    public I previous() {
        currentPosition = Math.max(0, currentPosition - 1);
        return getCurrentItem();
    }

    /** Starts the service on the current item. */
    public void play(int seekPosition, boolean startPaused) {
        if (getCurrentItem() == null) {
            return;
        }
        Intent intent = serviceIntent(BasePlaylistService.ACTION_START_SERVICE);
        intent.putExtra(BasePlaylistService.EXTRA_SEEK_POSITION, seekPosition);
        intent.putExtra(BasePlaylistService.EXTRA_START_PAUSED, startPaused);
        getApplication().startService(intent);
    }

    public void invokePausePlay() {
        getApplication().startService(serviceIntent(BasePlaylistService.ACTION_PLAY_PAUSE));
    }

    public void invokeStop() {
        getApplication().startService(serviceIntent(BasePlaylistService.ACTION_STOP));
    }

    protected Intent serviceIntent(String action) {
        Intent intent = new Intent(getApplication(), getMediaServiceClass());
        intent.setAction(action);
        return intent;
    }

    /** Called by the service on every state change. @return true when consumed */
    public boolean onPlaybackStateChanged(PlaylistServiceCore.PlaybackState state) {
        currentPlaybackState = state;
        return false;
    }

    /** Called by the service with the progress of the current item. @return true when consumed */
    public boolean onProgressUpdated(MediaProgress progress) {
        currentProgress = progress;
        return false;
    }

    public PlaylistServiceCore.PlaybackState getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    public MediaProgress getCurrentProgress() {
        return currentProgress;
    }

    public boolean isPlayingItem(I item) {
        I current = getCurrentItem();
        return current != null && item != null && current.getId() == item.getId();
    }
}
