/*
 * Runs playback as a playlist service. It creates the player, supplies notification resources and
 * keeps artwork and thumbnail bitmaps tied to the URL they were loaded for. It can record the
 * current station's stream to a file and reacts to headset, Bluetooth and connectivity broadcasts.
 * Recording state lives in the atomic downloading flag. Every change to it is mirrored to
 * TickTimer through updateDownloadState, which is called from the recording thread, from stop
 * commands and whenever playback leaves PLAYING. The metadata listener and the receiver are
 * registered in onCreate and removed in onDestroy.
 */
package com.evroren.recradio.service;

import app.playback.PlaybackManager;
import app.media.service.NotificationCoverCallback;
import app.media.player.PlayerApiAdapter;
import app.playback2.FrescoImageLoader;
import app.core.base.util.NetworkUtils;
import app.playback.player.MetaTrackCache;
import app.playback.player.PlaylistManager;
import app.timer2.PermissionRequest;
import app.timer2.TickTimer;
import app.util.AppUtils;

import android.app.PendingIntent;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.devbrackets.android.exomedia.AudioPlayer;
import com.devbrackets.android.playlistcore.api.AudioPlayerApi;
import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.helper.AudioFocusHelper;
import com.devbrackets.android.playlistcore.manager.IPlaylistItem;
import com.devbrackets.android.playlistcore.service.BasePlaylistService;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stations.Station;

import timber.log.Timber;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class MediaService extends BasePlaylistService implements AudioFocusHelper.AudioFocusCallback {

    /**
     * The URL most recently requested for the remote-view artwork. Load callbacks compare against
     * it to drop stale results.
     */
    public String artworkUrl;
    public Bitmap artwork;
    /**
     * The same role as artworkUrl, but for the large notification image.
     */
    public String thumbnailUrl;
    public Bitmap thumbnail;
    public HeadsetConnectionReceiver headsetReceiver;
    /**
     * Set when Wi-Fi appears while playback is active, and used once to restart a stream when
     * Wi-Fi is lost.
     */
    public boolean resumeOnWifi = false;
    /**
     * Last seen connection type; each connectivity broadcast compares the new type against it.
     */
    public int connectionType;
    public Bitmap cachedBitmap;
    public Bitmap defaultImage;

    @Override
    public AudioPlayerApi getNewAudioPlayer() {
        return new PlayerApiAdapter(new AudioPlayer(getApplicationContext()));
    }

    @Override
    public PlaylistManager getPlaylistManager() {
        return PlaylistManager.InstanceHolder.INSTANCE;
    }

    @Override
    public int getNotificationId() {
        return 468;
    }

    @Override
    public int getNotificationIconRes() {
        return R.drawable.ic_notification;
    }

    @Override
    public Bitmap getDefaultLargeNotificationImage() {
        return getDefaultImage();
    }

    @Override
    public int getRemoteViewIconRes() {
        return R.drawable.ic_notification;
    }

    @Override
    public Bitmap getLargeNotificationImage() {
        return thumbnail;
    }

    @Override
    public Bitmap getRemoteViewArtwork() {
        return artwork;
    }

    @Override
    public PendingIntent getNotificationClickPendingIntent() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT updates a matching existing PendingIntent
        // instead of making another.
        return PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final MetaTrackCache.MetaUpdateListener playlistChangeListener =
            () -> {
                // Track metadata changed. Only when the current item is a Station are both images
                // refreshed and the notification updated.
                if (currentPlaylistItem != null && currentPlaylistItem instanceof Station) {
                    MetaTrackCache.InstanceHolder.INSTANCE.getTrack(((Station) currentPlaylistItem).getId());
                    updateThumbnail((BasePlaylistUnit) currentPlaylistItem);
                    updateArtwork((BasePlaylistUnit) currentPlaylistItem);
                    updateNotification();
                    onPlaybackUpdated();
                }
            };

    /**
     * Empty hook, called after metadata, item and state changes and on destroy.
     */
    public void onPlaybackUpdated() {

    }

    @Override
    public void mediaItemChanged() {
        // Clearing both URLs defeats the same-URL check, so the next artwork and thumbnail updates
        // always reload.
        artworkUrl = null;
        thumbnailUrl = null;

        if (currentPlaylistItem != null && currentPlaylistItem instanceof Station) {
            MetaTrackCache.InstanceHolder.INSTANCE.getTrack(((Station) currentPlaylistItem).getId());
        }

        super.mediaItemChanged();
        updateDownloadState();
        onPlaybackUpdated();
    }

    /**
     * Written by the recording thread and by updateDownloadState from other threads, so it is
     * atomic. The record loop checks it on every byte.
     */
    public AtomicBoolean downloading = new AtomicBoolean(false);

    public Bitmap defaultCover;

    public void updateArtwork(final BasePlaylistUnit basePlaylistUnit) {
        final String url = basePlaylistUnit.getArtworkUrl();

        // The same URL with a bitmap already held skips the reload and the update call.
        if (artworkUrl != null && artworkUrl.equals(url) && artwork != null) {
            return;
        }

        artworkUrl = url;
        // The default image is shown at once, so the notification never keeps the previous item's
        // artwork while the load runs.
        artwork = getDefaultImage();
        onRemoteViewArtworkUpdated();
        FrescoImageLoader.prefetchImageWithCallback(artworkUrl, new FrescoImageLoader.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // Drops a stale result. If A is requested and then B, and A finishes last, A is
                // ignored because artworkUrl is now B.
                if (!TextUtils.equals(url, artworkUrl)) {
                    return;
                }
                artwork = bitmap;
                onRemoteViewArtworkUpdated();
            }

            @Override
            public void onFailed() {
                if (!TextUtils.equals(url, artworkUrl)) {
                    return;
                }
                // Built once on the first failure and reused afterwards.
                if (defaultCover == null) {
                    defaultCover = AppUtils.getBitmapFromDrawable(MediaService.this, R.drawable.no_cover_small_notification);
                }
                artwork = defaultCover;
                onRemoteViewArtworkUpdated();
            }
        });
    }

    public void updateThumbnail(final BasePlaylistUnit basePlaylistUnit) {
        final String url = basePlaylistUnit.getThumbnailUrl();

        if (thumbnailUrl != null && thumbnailUrl.equals(url) && thumbnail != null) {
            return;
        }

        thumbnailUrl = url;
        thumbnail = getDefaultImage();
        onLargeNotificationImageUpdated();
        // The loaded bitmap is delivered through NotificationCoverCallback rather than an inline
        // callback as in updateArtwork.
        FrescoImageLoader.prefetchImageWithCallback(thumbnailUrl, new NotificationCoverCallback(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Baseline for the first connectivity broadcast's Wi-Fi comparison.
        connectionType = NetworkUtils.getConnectionType(this);

        IntentFilter receiverFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        IntentFilter headsetReceiverFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        IntentFilter connectionChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // One receiver serves all three filters, so the single unregisterReceiver in onDestroy
        // removes every registration.
        headsetReceiver = new HeadsetConnectionReceiver(null);
        registerReceiver(headsetReceiver, headsetReceiverFilter);
        registerReceiver(headsetReceiver, receiverFilter);
        registerReceiver(headsetReceiver, connectionChangeFilter);

        // Must be paired with the removal in onDestroy, or the cache keeps a reference to a dead
        // service.
        MetaTrackCache.InstanceHolder.INSTANCE.listeners.add(playlistChangeListener);
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(headsetReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        MetaTrackCache.InstanceHolder.INSTANCE.listeners.remove(playlistChangeListener);

        stopForeground(true);
        if (mediaControlsHelper != null) {
            mediaControlsHelper.release();
        }

        super.onDestroy();

        onPlaybackUpdated();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The platform can pass a null intent when it restarts the service, which is treated as no
        // action.
        String action = intent == null ? null : intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "record_manager.start_record":
                    // Recording runs on its own thread because it blocks on network reads. Only a
                    // Station as current item is recorded.
                    new Thread(() -> {
                        try {
                            String mp3;
                            URL url;
                            if (currentPlaylistItem instanceof Station) {
                                Station station = (Station) currentPlaylistItem;
                                mp3 = station.getMediaUrl();
                                // The media URL is rewritten by replacing "_aac_64" with "_64"
                                // before it is opened; a URL without that text is used unchanged.
                                mp3 = mp3.replace("_aac_64", "_64");

                                url = new URL(mp3);

                                InputStream input = url.openStream();
                                try {
                                    downloading.set(true);
                                    TickTimer tickTimer = TickTimer.InstanceHolder.INSTANCE;
                                    boolean running = downloading.get();
                                    // The flag is read into a local first, so the timer's handler
                                    // receives the value from this moment.
                                    tickTimer.handler.post(() -> tickTimer.setRunning(running));

                                    // Opened with append false, so each recording overwrites the
                                    // file for this station's prefix.
                                    FileOutputStream fileOutputStream = new FileOutputStream(PermissionRequest.getRecordFile(station.getPrefix()), false);
                                    try {
                                        int data;
                                        // Copies one byte at a time until end of stream or until
                                        // downloading is cleared by a stop command or a
                                        // non-playing state.
                                        while ((data = input.read()) != -1 && downloading.get()) {
                                            fileOutputStream.write(data);
                                        }
                                    } finally {
                                        fileOutputStream.close();
                                    }
                                } finally {
                                    input.close();
                                }

                            }

                            // On normal end, on a non-Station item, and on any error, the flag and
                            // the timer are reset.
                            updateDownloadState();

                        } catch (Throwable throwable) {
                            updateDownloadState();
                            Timber.e(throwable);
                        }
                    }).start();
                    break;

                case "record_manager.stop_record":
                    // Only clears the flag; the recording thread notices it on its next loop check
                    // and closes both streams.
                    updateDownloadState();

                    break;

                case "playlist_manager.update_notification":
                    updateNotification();

                    break;
            }
        }

        // Runs for every start command, with or without an action.
        setupForeground();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    @Override
    public void onServiceCreate() {
        super.onServiceCreate();

        // Replaces the helper the base class set up, so it must come after super.onServiceCreate.
        notificationHelper = new NotificationHelperFixed(this.getApplicationContext());
    }

    @Override
    public void performPrevious() {
        // Zeroing the seek and the pause flag makes the previous item start from the beginning and
        // play.
        seekToPosition = 0;
        immediatelyPause = false;
        getPlaylistManager().previous();
        startItemPlayback();
    }

    @Override
    public void performNext() {
        // Same reset as performPrevious, so the next item starts from the beginning and plays.
        seekToPosition = 0;
        immediatelyPause = false;
        getPlaylistManager().next();
        startItemPlayback();
    }

    @Override
    public void postPlaybackStateChanged() {
        super.postPlaybackStateChanged();

        onPlaybackUpdated();

        // Any state other than PLAYING, such as PAUSED or STOPPED, ends a running recording.
        if (getCurrentPlaybackState() != PlaylistServiceCore.PlaybackState.PLAYING) {
            updateDownloadState();
        }
    }


    @Override
    public void performOnMediaCompletion() {

        // Branch order matters. A non-stream item restarts only when a resume is pending, steps
        // back through u() if it is playing, and otherwise reaches the reset. A stream item always
        // restarts. Every current item is assumed to be a BasePlaylistUnit.
        if (getPlaylistManager().resumePending && currentPlaylistItem != null && !((BasePlaylistUnit) currentPlaylistItem).isStreamItem()) {
            getPlaylistManager().restart();
        } else if (getPlaylistManager().isActive() && currentPlaylistItem != null &&
                !((BasePlaylistUnit) currentPlaylistItem).isStreamItem()) {
            performNext();
            immediatelyPause = false;
        } else if (currentPlaylistItem != null && ((BasePlaylistUnit) currentPlaylistItem).isStreamItem()) {
            getPlaylistManager().restart();
        } else {
            // Reached when there is no current item, or a non-stream item ends with no resume
            // pending and an inactive playlist.
            getPlaylistManager().reset();
        }

    }

    @Override
    public void performStop() {
        // The state is set to STOPPED before teardown.
        setPlaybackState(PlaylistServiceCore.PlaybackState.STOPPED);
        if (currentPlaylistItem != null) {
            // The notification is removed only when there is a current item.
            removeNotification();
        }
        // Passing true makes relaxResources tear down the player before the service stops itself.
        relaxResources(true);
        stopSelf();
    }

    @Override
    public void relaxResources(boolean z) {
        // Audio focus is abandoned on every call, whether or not the player is torn down.
        audioFocusHelper.abandonFocus();
        // The player is reset before release, and the field is cleared so the released instance is not
        // used again.
        if (z) {
            MediaPlayerApi player = audioPlayer;
            if (player != null) {
                player.reset();
                audioPlayer.release();
                audioPlayer = null;
            }
        }
        stopProgressPolling();
        // Foreground state is dropped at the end of every call.
        setForegroundState(false);
    }

    @Override
    public void updateRemoteViewArtwork(IPlaylistItem iPlaylistItem) {
        // Every item passed in must be a BasePlaylistUnit, or the cast throws ClassCastException.
        updateArtwork((BasePlaylistUnit) iPlaylistItem);
    }

    @Override
    public void updateLargeNotificationImage(int i, IPlaylistItem iPlaylistItem) {
        updateThumbnail((BasePlaylistUnit) iPlaylistItem);
    }

    public class HeadsetConnectionReceiver extends BroadcastReceiver {

        public HeadsetConnectionReceiver(NotificationCoverCallback notificationCoverCallback) {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED: {
                    // -1 is the default when the extra is missing, so a missing state never counts
                    // as disconnected.
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    if (state == BluetoothProfile.STATE_DISCONNECTED) {
                        PlaybackManager playbackManager = PlaybackManager.InstanceHolder.INSTANCE;
                        // Any Bluetooth headset disconnect stops playback, passing whether an ad
                        // is playing.
                        playbackManager.handleStop(playbackManager.isAdPlaying);
                    }
                    break;
                }
                case Intent.ACTION_HEADSET_PLUG: {
                    int headsetState = intent.getIntExtra("state", -1);
                    if (headsetState == 0) {//Disconnected.
                        PlaybackManager playbackManager = PlaybackManager.InstanceHolder.INSTANCE;
                        playbackManager.handleStop(playbackManager.isAdPlaying);
                    }
                    break;
                }
                case ConnectivityManager.CONNECTIVITY_ACTION: {
                    // The type is read from App.appContext on each broadcast and compared with the
                    // stored value.
                    final int connectionType = NetworkUtils.getConnectionType(App.appContext);

                    // Example: Wi-Fi appears while playing, so resumeOnWifi becomes true. On a
                    // switch to mobile the stream restarts once and the flag is cleared.
                    if (MediaService.this.connectionType == NetworkUtils.WIFI
                            && connectionType != NetworkUtils.WIFI) {
                        if (currentPlaylistItem != null && ((BasePlaylistUnit) currentPlaylistItem).isStreamItem() && resumeOnWifi) {
                            resumeOnWifi = false;
                            getPlaylistManager().restart();
                        }
                    } else if (connectionType == NetworkUtils.WIFI) {
                        // Each Wi-Fi broadcast re-evaluates the flag, so it reflects playback at
                        // the latest Wi-Fi event.
                        resumeOnWifi = PlaybackManager.InstanceHolder.INSTANCE.isPlaybackActive();
                    }
                    // Stored after the comparison, so the next broadcast compares against this
                    // one.
                    MediaService.this.connectionType = connectionType;
                    break;
                }
            }
        }
    }

    /**
     * Always clears the flag. The timer update is posted to the timer's handler, so this is
     * callable from the recording thread.
     */
    public final void updateDownloadState() {
        downloading.set(false);
        TickTimer tickTimer = TickTimer.InstanceHolder.INSTANCE;
        boolean running = downloading.get();
        tickTimer.handler.post(() -> tickTimer.setRunning(running));
    }

    @Override
    public float getAudioDuckVolume() {
        // Volume is reduced to one tenth while another app holds transient focus.
        return 0.1f;
    }

    public final Bitmap getDefaultImage() {
        // Created on first use and reused for both the notification image and the artwork
        // placeholder.
        if (defaultImage == null) {
            defaultImage = AppUtils.getBitmapFromDrawable(this, R.drawable.no_image_bg);
        }
        return defaultImage;
    }

    @Override
    public boolean isDownloaded(IPlaylistItem iPlaylistItem) {
        return isDownloaded((BasePlaylistUnit) iPlaylistItem);
    }

    public boolean isDownloaded(BasePlaylistUnit basePlaylistUnit) {
        // An item counts as downloaded exactly when it has a downloaded media URI.
        return basePlaylistUnit.getDownloadedMediaUri() != null;
    }

}
