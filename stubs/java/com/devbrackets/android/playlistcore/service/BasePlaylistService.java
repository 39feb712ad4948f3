// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.devbrackets.android.playlistcore.api.AudioPlayerApi;
import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.helper.AudioFocusHelper;
import com.devbrackets.android.playlistcore.helper.MediaControlsHelper;
import com.devbrackets.android.playlistcore.helper.NotificationHelper;
import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.OnMediaSeekCompletionListener;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;
import com.devbrackets.android.playlistcore.manager.IPlaylistItem;

/**
 * Plays the current item of the playlist manager with the player from getNewAudioPlayer(), runs as
 * a foreground service with a notification, handles audio focus and reports state and progress
 * back to the manager.
 */
public abstract class BasePlaylistService extends PlaylistServiceCore implements AudioFocusHelper.AudioFocusCallback,
        OnMediaPreparedListener, OnMediaCompletionListener, OnMediaErrorListener,
        OnMediaSeekCompletionListener, OnMediaBufferUpdateListener {

    public static final String ACTION_START_SERVICE = "com.devbrackets.android.playlistcore.start_service";
    public static final String ACTION_PLAY_PAUSE = "com.devbrackets.android.playlistcore.play_pause";
    public static final String ACTION_NEXT = "com.devbrackets.android.playlistcore.next";
    public static final String ACTION_PREVIOUS = "com.devbrackets.android.playlistcore.previous";
    public static final String ACTION_STOP = "com.devbrackets.android.playlistcore.stop";
    public static final String EXTRA_SEEK_POSITION = "com.devbrackets.android.playlistcore.seek_position";
    public static final String EXTRA_START_PAUSED = "com.devbrackets.android.playlistcore.start_paused";

    private static final long PROGRESS_INTERVAL_MS = 1000;

    protected MediaPlayerApi audioPlayer;
    protected AudioFocusHelper audioFocusHelper;
    protected NotificationHelper notificationHelper;
    protected MediaControlsHelper mediaControlsHelper;
    protected IPlaylistItem currentPlaylistItem;
    protected long seekToPosition;
    protected boolean immediatelyPause;
    protected boolean pausedForFocusLoss;
    protected boolean foregroundSetup;
    protected PlaybackState currentState = PlaybackState.STOPPED;
    protected int bufferPercent;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            if (audioPlayer != null && currentState == PlaybackState.PLAYING) {
                getPlaylistManager().onProgressUpdated(new MediaProgress(audioPlayer.getCurrentPosition(),
                        bufferPercent, audioPlayer.getDuration()));
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    protected abstract AudioPlayerApi getNewAudioPlayer();

    protected abstract BasePlaylistManager<?> getPlaylistManager();

    protected abstract int getNotificationId();

    protected abstract int getNotificationIconRes();

    protected abstract Bitmap getDefaultLargeNotificationImage();

    protected abstract Bitmap getLargeNotificationImage();

    protected abstract Bitmap getRemoteViewArtwork();

    protected abstract PendingIntent getNotificationClickPendingIntent();

    protected int getRemoteViewIconRes() {
        return getNotificationIconRes();
    }

    /** Volume while another app holds a transient, duckable focus. */
    protected float getAudioDuckVolume() {
        // This stub returns full volume, so a duckable focus loss leaves playback as loud as
        // before; playlistcore instead lowers it to a default duck volume of 0.1 unless a subclass
        // overrides this method.
        return 1.0f;
    }

    protected boolean isDownloaded(IPlaylistItem item) {
        return false;
    }

    /** Asks for the notification image of the item; call onLargeNotificationImageUpdated() when it changes. */
    protected void updateLargeNotificationImage(int size, IPlaylistItem item) {
    }

    /** Asks for the lock-screen artwork of the item; call onRemoteViewArtworkUpdated() when it changes. */
    protected void updateRemoteViewArtwork(IPlaylistItem item) {
    }

    public void onLargeNotificationImageUpdated() {
        updateNotification();
    }

    public void onRemoteViewArtworkUpdated() {
        postPlaybackStateChanged();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onServiceCreate();
    }

    protected void onServiceCreate() {
        audioFocusHelper = new AudioFocusHelper(getApplicationContext());
        audioFocusHelper.setAudioFocusCallback(this);
        notificationHelper = new NotificationHelper(getApplicationContext());
        mediaControlsHelper = new MediaControlsHelper(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(progressPoll);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case ACTION_START_SERVICE:
                Bundle extras = intent.getExtras();
                Object seek = extras == null ? null : extras.get(EXTRA_SEEK_POSITION);
                seekToPosition = seek instanceof Number ? ((Number) seek).longValue() : 0;
                immediatelyPause = intent.getBooleanExtra(EXTRA_START_PAUSED, false);
                startItemPlayback();
                break;
            case ACTION_PLAY_PAUSE:
                performPlayPause();
                break;
            case ACTION_NEXT:
                performNext();
                break;
            case ACTION_PREVIOUS:
                performPrevious();
                break;
            case ACTION_STOP:
                performStop();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    public PlaybackState getCurrentPlaybackState() {
        return currentState;
    }

    protected void setPlaybackState(PlaybackState state) {
        currentState = state;
        getPlaylistManager().onPlaybackStateChanged(state);
        postPlaybackStateChanged();
        handler.removeCallbacks(progressPoll);
        if (state == PlaybackState.PLAYING) {
            handler.post(progressPoll);
        }
    }

    /** Called after every state change: refreshes the media controls and the notification. */
    protected void postPlaybackStateChanged() {
        IPlaylistItem item = currentPlaylistItem;
        if (mediaControlsHelper != null && item != null) {
            mediaControlsHelper.update(item.getTitle(), item.getAlbum(), item.getArtist(),
                    getRemoteViewArtwork(), currentState == PlaybackState.PLAYING);
        }
        updateNotification();
    }

    /** Loads the current item of the manager and plays it; stops when there is none. */
    protected void startItemPlayback() {
        currentPlaylistItem = getPlaylistManager().getCurrentItem();
        if (currentPlaylistItem == null) {
            performStop();
            return;
        }
        mediaItemChanged();
        playAudioItem();
    }

    /** The current item changed: the images are asked for again. */
    protected void mediaItemChanged() {
        updateLargeNotificationImage(0, currentPlaylistItem);
        updateRemoteViewArtwork(currentPlaylistItem);
    }

    protected void playAudioItem() {
        if (audioPlayer == null) {
            AudioPlayerApi player = getNewAudioPlayer();
            player.setStreamType(AudioManager.STREAM_MUSIC);
            player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            player.setOnMediaPreparedListener(this);
            player.setOnMediaCompletionListener(this);
            player.setOnMediaErrorListener(this);
            player.setOnMediaSeekCompletionListener(this);
            player.setOnMediaBufferUpdateListener(this);
            audioPlayer = player;
        }
        String url = isDownloaded(currentPlaylistItem)
                ? currentPlaylistItem.getDownloadedMediaUri() : currentPlaylistItem.getMediaUrl();
        bufferPercent = 0;
        audioPlayer.reset();
        setupForeground();
        setPlaybackState(PlaybackState.PREPARING);
        audioFocusHelper.requestFocus();
        // A source that cannot be opened is reported through onError, which may release the
        // player, so the local reference is used.
        AudioPlayerApi player = (AudioPlayerApi) audioPlayer;
        player.setDataSource(getApplicationContext(), Uri.parse(url));
        player.prepareAsync();
    }

    @Override
    public void onPrepared(MediaPlayerApi mediaPlayerApi) {
        if (seekToPosition > 0) {
            mediaPlayerApi.seekTo(seekToPosition);
            seekToPosition = 0;
        }
        if (immediatelyPause) {
            immediatelyPause = false;
            setPlaybackState(PlaybackState.PAUSED);
        } else {
            mediaPlayerApi.setVolume(1.0f, 1.0f);
            mediaPlayerApi.play();
            setPlaybackState(PlaybackState.PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayerApi mediaPlayerApi) {
        performOnMediaCompletion();
    }

    @Override
    public boolean onError(MediaPlayerApi mediaPlayerApi) {
        setPlaybackState(PlaybackState.ERROR);
        relaxResources(true);
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayerApi mediaPlayerApi) {
        if (currentState == PlaybackState.SEEKING) {
            mediaPlayerApi.play();
            setPlaybackState(PlaybackState.PLAYING);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayerApi mediaPlayerApi, int percent) {
        bufferPercent = percent;
    }

    @Override
    public boolean onAudioFocusGained() {
        if (audioPlayer == null) {
            return false;
        }
        audioPlayer.setVolume(1.0f, 1.0f);
        if (pausedForFocusLoss) {
            pausedForFocusLoss = false;
            performPlay();
        }
        return true;
    }

    @Override
    public boolean onAudioFocusLost(boolean canDuckAudio) {
        if (audioPlayer == null) {
            return false;
        }
        if (canDuckAudio) {
            float volume = getAudioDuckVolume();
            audioPlayer.setVolume(volume, volume);
        } else if (currentState == PlaybackState.PLAYING) {
            pausedForFocusLoss = true;
            performPause();
        }
        return true;
    }

    /** The item played to its end: the next one starts. */
    protected void performOnMediaCompletion() {
        performNext();
        immediatelyPause = false;
    }

    protected void performPlayPause() {
        if (currentState == PlaybackState.PLAYING) {
            performPause();
        } else {
            performPlay();
        }
    }

    protected void performPlay() {
        if (audioPlayer == null || currentState == PlaybackState.STOPPED || currentState == PlaybackState.ERROR) {
            startItemPlayback();
            return;
        }
        if (currentState == PlaybackState.PAUSED) {
            audioFocusHelper.requestFocus();
            audioPlayer.play();
            setupForeground();
            setPlaybackState(PlaybackState.PLAYING);
        }
    }

    protected void performPause() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
        setPlaybackState(PlaybackState.PAUSED);
        setForegroundState(false);
    }

    protected void performNext() {
        seekToPosition = 0;
        immediatelyPause = false;
        getPlaylistManager().next();
        startItemPlayback();
    }

    protected void performPrevious() {
        seekToPosition = 0;
        immediatelyPause = false;
        getPlaylistManager().previous();
        startItemPlayback();
    }

    protected void performStop() {
        setPlaybackState(PlaybackState.STOPPED);
        if (currentPlaylistItem != null) {
            removeNotification();
        }
        relaxResources(true);
        stopSelf();
    }

    /** Gives up the focus, stops the progress updates and leaves the foreground; releasePlayer also frees the player. */
    protected void relaxResources(boolean releasePlayer) {
        audioFocusHelper.abandonFocus();
        if (releasePlayer && audioPlayer != null) {
            audioPlayer.reset();
            audioPlayer.release();
            audioPlayer = null;
        }
        stopProgressPolling();
        setForegroundState(false);
    }

    protected void stopProgressPolling() {
        handler.removeCallbacks(progressPoll);
    }

    /** Enters the foreground with the notification, or leaves it keeping the notification. */
    protected void setForegroundState(boolean foreground) {
        if (foreground) {
            setupForeground();
        } else if (foregroundSetup) {
            foregroundSetup = false;
            stopForeground(false);
        }
    }

    protected void setupForeground() {
        if (!foregroundSetup) {
            foregroundSetup = true;
            startForeground(getNotificationId(), buildNotification());
        }
    }

    protected void removeNotification() {
        foregroundSetup = false;
        stopForeground(true);
        notificationHelper.dismiss(getNotificationId());
    }

    public void updateNotification() {
        if (foregroundSetup || currentState == PlaybackState.PAUSED) {
            notificationHelper.notify(getNotificationId(), buildNotification());
        }
    }

    protected Notification buildNotification() {
        IPlaylistItem item = currentPlaylistItem;
        Bitmap image = getLargeNotificationImage();
        if (image == null) {
            image = getDefaultLargeNotificationImage();
        }
        String title = item == null ? null : item.getTitle();
        String text = item == null ? null : (TextUtils.isEmpty(item.getArtist()) ? item.getAlbum() : item.getArtist());
        BasePlaylistManager<?> manager = getPlaylistManager();
        return notificationHelper.getNotification(getNotificationClickPendingIntent(), getClass(),
                getNotificationIconRes(), image, title, text,
                currentState == PlaybackState.PLAYING || currentState == PlaybackState.PREPARING
                        || currentState == PlaybackState.RETRIEVING || currentState == PlaybackState.SEEKING,
                manager.isPreviousAvailable(), manager.isNextAvailable());
    }
}
