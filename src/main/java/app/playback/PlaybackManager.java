/*
 * Coordinates play, pause and stop requests for the app's player with instream ads, phone calls,
 * bitrate changes and the sleep timer. PlaylistManager does the actual playback. While an ad
 * plays, isAdPlaying is set and the requested unit and list wait in pendingSnapshot;
 * getCurrentUnit, getCurrentList and updatePlaylist read and write that snapshot until
 * handleAdFinished plays it. Player state events become a PlayerStatus, which reaches the weakly
 * held listeners only when it changes. A ringing call stores what plays in pausedSnapshot, and the
 * next idle state restores it once.
 */
package app.playback;

import app.advertising.AdManager;
import app.advertising.AdType;
import app.advertising.state.AdEventSource;
import app.advertising.state.AdState;
import app.ads.instreamatic.InstreamAdProvider;
import app.billing2.SubscriptionManager;
import app.playback.player.BitrateSettings;
import app.playback.player.PlaylistManager;
import app.playback.player.SleepTimer;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public class PlaybackManager {

    public PhoneStateListener phoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String ignored) {
            switch (state) {
                // ringing: remember what is playing, pause non-stream playback and stop a stream
                case 1:
                    // During an ad, getCurrentUnit and getCurrentList return the deferred request,
                    // so that request, not the ad, is what gets remembered.
                    if (isPlaybackActive() && getCurrentUnit() != null) {
                        // The snapshot is taken for a stream too: the stream is stopped here and
                        // replayed when the call ends.
                        pausedSnapshot = new PausedSnapshot(getCurrentUnit(), getCurrentList());
                        handleStop(isAdPlaying);
                    }
                    break;
                // idle: restore what was remembered (off-hook, a call going on, restores nothing)
                case 0:
                    PausedSnapshot paused = pausedSnapshot;
                    if (paused != null) {
                        if (paused.unit.isStreamItem()) {
                            // The four-argument overload passes noAd as true, so the stream
                            // returns without a pre-roll ad. Because the stream was stopped on
                            // ringing, it is no longer current and is started again.
                            play(pausedSnapshot.unit, pausedSnapshot.list, false, true);
                        } else {
                            // A non-stream unit was only paused, so it is resumed in place.
                            // resumeIfPossible does nothing while an ad plays or while the player
                            // is already active.
                            resumeIfPossible();
                        }
                        // Cleared after one restore, so a later idle restores nothing.
                        pausedSnapshot = null;
                        break;
                    }
                    break;
            }
        }
    };

    /**
     * These sets are backed by WeakHashMap keys, so a registrant that nothing else references
     * drops out without being removed. Iteration order is undefined, and an equal listener added
     * twice is kept once.
     */
    public final Set<PlaybackEventListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Receives onAdFinished from handleAdFinished after the deferred request has been passed to
     * play.
     */
    public final Set<AdStateListener> stateListeners = Collections.newSetFromMap(new WeakHashMap<>());

    public final Set<PlaybackObserver> observers = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Type of the ad being played. handleAdFinished ignores finish events whose type differs from
     * it.
     */
    public AdType pendingAdType;

    /**
     * While true, player state events are ignored and the getters report pendingSnapshot instead
     * of the player.
     */
    public boolean isAdPlaying;

    public AdState adState;

    /**
     * Last status sent to listeners. It starts as STOPPED with no unit, and a new status is
     * published only when its state or unit differs.
     */
    public PlayerStatus status = new PlayerStatus(PlayerState.STOPPED, null);

    /**
     * Request waiting behind an ad. play sets it while isAdPlaying; handleAdFinished plays and
     * clears it; handleStop(true) and stopPlayback clear it without playing.
     */
    public PlaylistSnapshot pendingSnapshot;

    /**
     * Set when a call starts ringing and consumed by the next idle state; null means there is
     * nothing to restore.
     */
    public PausedSnapshot pausedSnapshot;

    /**
     * Pending position lookup of the latest play call. Each new call disposes it first, so only
     * the newest request reaches the player.
     */
    public Disposable playDisposable;

    /**
     * Copy of the is_play2_api argument of the most recent play call, since all overloads route
     * through the six-argument one.
     */
    public boolean isPlayRequested;

    /**
     * Private; InstanceHolder creates the instance. The constructor wires the manager into the
     * telephony service, the player's state and progress events, bitrate changes, the sleep timer
     * and the ad manager.
     */
    private PlaybackManager() {
        TelephonyManager telephonyManager = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a TelephonyManager, call handling is not registered, but the other listeners
        // still are.
        if (telephonyManager != null) {
            telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // Maps the player's state ordinals to a PlayerStatus: 0, 1, 2 and 4 build PLAYING, 3
        // builds PAUSED, and 5 and 6 build STOPPED; any other ordinal is ignored. The whole
        // listener is skipped while an ad plays.
        PlaylistManager.InstanceHolder.INSTANCE.addStateListener(state -> {
            if (isAdPlaying) {
                return;
            }
            BasePlaylistUnit unit = getCurrentUnit();
            switch (state.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 4:
                    // PLAYING and PAUSED need a unit, so with no current item the event changes
                    // nothing.
                    if (unit != null) {
                        PlayerStatus status = new PlayerStatus(PlayerState.PLAYING, unit);
                        if (!status.equals(this.status)) {
                            this.status = status;
                            notifyPaused(unit, isAdPlaying);
                        }
                    }
                    break;
                case 3:
                    if (unit != null) {
                        PlayerStatus status = new PlayerStatus(PlayerState.PAUSED, unit);
                        if (!status.equals(this.status)) {
                            this.status = status;
                            notifyPlaying(unit, isAdPlaying);
                        }
                    }
                    break;
                case 5:
                case 6:
                    // STOPPED keeps the previous unit. After (PLAYING, A), a stop gives (STOPPED,
                    // A); a repeated stop event equals that and notifies nobody.
                    PlayerStatus status = new PlayerStatus(PlayerState.STOPPED, this.status.unit);
                    if (!status.equals(this.status)) {
                        this.status = status;
                        notifyStopped(isAdPlaying);
                    }
                    break;
                default:
                    break;
            }
        });
        PlaylistManager.InstanceHolder.INSTANCE.progressListeners.add(new PlaybackProgressListener(this));
        BitrateSettings bitrateSettings = BitrateSettings.InstanceHolder.INSTANCE;
        // A bitrate change restarts the player only for a stream that is not an ad; non-stream
        // items keep playing undisturbed.
        bitrateSettings.addBitrateListener(bitrate -> {
                    if (isStreamPlaying()) {
                        if (!isAdPlaying) {
                            PlaylistManager playlistManager = PlaylistManager.InstanceHolder.INSTANCE;
                            playlistManager.restart();
                        }
                    }
                }
        );
        SleepTimer timer = SleepTimer.InstanceHolder.INSTANCE;
        timer.listeners.add(new PlaybackStateListener(this));
        AdManager.InstanceHolder.instance.addListener(new MediaListener(this));
    }

    // Called when an ad ends; starts the playback that was deferred while it played
    public static void handleAdFinished(PlaybackManager manager, AdType adType) {
        if (manager.isAdPlaying && adType.equals(manager.pendingAdType)) {
            manager.isAdPlaying = false;
            manager.pendingAdType = null;
            manager.adState = null;
            PlaylistSnapshot snapshot = manager.pendingSnapshot;
            if (snapshot != null) {
                manager.play(snapshot.unit, snapshot.list);
                manager.pendingSnapshot = null;
            }
            for (AdStateListener listener : manager.stateListeners) {
                listener.onAdFinished();
            }
        }
    }

    /**
     * During an ad this is the deferred unit, or null when nothing waits. Otherwise it is the
     * player's current item, which may also be null.
     */
    public BasePlaylistUnit getCurrentUnit() {
        if (isAdPlaying) {
            if (pendingSnapshot != null) {
                return pendingSnapshot.unit;
            }
            return null;
        }
        return (BasePlaylistUnit) PlaylistManager.InstanceHolder.INSTANCE.getCurrentItem();
    }

    /**
     * Returns the first index whose unit isSamePlayItem the given one, and 0 for a null list or no
     * match. For [A, B, C], B gives 1 and an absent D gives 0, so an unmatched click starts at the
     * first item.
     */
    public final int indexOfUnit(List<BasePlaylistUnit> items, BasePlaylistUnit unit) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSamePlayItem(unit)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void addPlaylistListener(PlaylistManager.PlaylistItemListener listener) {
        PlaylistManager.InstanceHolder.INSTANCE.itemListeners.add(listener);
    }

    public final void notifyStopped(boolean adPlaying) {
        for (PlaybackEventListener l : listeners) {
            l.onStopped(adPlaying);
        }
    }

    public static PlaybackManager getInstance() {
        return PlaybackManager.InstanceHolder.INSTANCE;
    }

    public final void notifyPlaying(BasePlaylistUnit unit, boolean adPlaying) {
        for (PlaybackEventListener l : listeners) {
            l.onPlaying(unit, adPlaying);
        }
    }

    public final void notifyPaused(BasePlaylistUnit unit, boolean adPlaying) {
        for (PlaybackEventListener l : listeners) {
            l.onPaused(unit, adPlaying);
        }
    }

    /**
     * The shuffle flag is stored in PlaylistManager.resumePending, which isShuffle reads back.
     * Item listeners get onShuffleChanged only when the value actually changes.
     */
    public void setShuffle(boolean shuffle) {
        PlaylistManager playlistManager = PlaylistManager.InstanceHolder.INSTANCE;
        if (playlistManager.resumePending != shuffle) {
            playlistManager.resumePending = shuffle;
            for (PlaylistManager.PlaylistItemListener listener : playlistManager.itemListeners) {
                listener.onShuffleChanged(shuffle);
            }
        }
    }

    /**
     * During an ad with nothing deferred, a fresh empty list is returned rather than null.
     */
    public List<BasePlaylistUnit> getCurrentList() {
        if (isAdPlaying) {
            if (pendingSnapshot != null) {
                return pendingSnapshot.list;
            }
            return new ArrayList<>();
        } else {
            return PlaylistManager.InstanceHolder.INSTANCE.getPlaylist();
        }
    }

    public boolean isShuffle() {
        return PlaylistManager.InstanceHolder.INSTANCE.resumePending;
    }

    /**
     * Null while an ad plays, so callers must handle a missing progress.
     */
    public MediaProgress getProgress() {
        if (isAdPlaying) {
            return null;
        }
        return PlaylistManager.InstanceHolder.INSTANCE.getCurrentProgress();
    }

    /**
     * Plain request: not forced, no start offset, ads allowed.
     */
    public void play(BasePlaylistUnit clicked, List<? extends BasePlaylistUnit> items) {
        play(clicked, items, false, null, false, false);
    }

    /**
     * forcePlay becomes the early argument, so the start path is taken even when clicked is
     * already the current active unit; no start offset is used.
     */
    public void play(BasePlaylistUnit clicked, List<? extends BasePlaylistUnit> items, boolean forcePlay, boolean noAd) {
        play(clicked, items, forcePlay, null, noAd, false);
    }

    /**
     * Starts, toggles or defers playback of clicked within items. If early is set or clicked is
     * not the current active unit, the request is deferred behind a running ad, turned into a
     * pre-roll ad, or resolved to a position off the main thread and handed to the player.
     * Otherwise a current stream stops and any other current unit pauses. offset is a start
     * position; null means start from 0 or resume.
     */
    public void play(BasePlaylistUnit clicked, List<? extends BasePlaylistUnit> items, boolean early, Integer offset, boolean noAd, boolean is_play2_api) {
        isPlayRequested = is_play2_api;
        // Cancels a previous request that is still looking up its position, so two quick taps
        // never both reach the player.
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
        // Units that are not playable are dropped before positions are computed, keeping their
        // order. The clicked unit itself is not checked here.
        List<BasePlaylistUnit> playable = new ArrayList<>();
        for (BasePlaylistUnit unit : items) {
            if (unit.isPlayable()) {
                playable.add(unit);
            }
        }
        if (early || !isCurrentUnit(clicked)) {
            // A newer request during an ad replaces the deferred one, and listeners are told
            // through notifyPaused until the ad ends.
            if (isAdPlaying) {
                pendingSnapshot = new PlaylistSnapshot(clicked, playable);
                notifyPaused(pendingSnapshot.unit, isAdPlaying);
                return;
            }
            AdManager adManager = AdManager.InstanceHolder.instance;
            AdType showAdBeforeTrack = null;
            // Streams get a STATION ad, PodcastTrack items a PODCAST ad, and any other unit none.
            if (clicked.isStreamItem()) {
                showAdBeforeTrack = AdType.STATION;
            } else if (clicked instanceof PodcastTrack) {
                showAdBeforeTrack = AdType.PODCAST;
            }
            // Ads are considered only when isBillingAvailable is false. noAd, a missing ad type or
            // canShowAd returning false skip them.
            if (!SubscriptionManager.InstanceHolder.INSTANCE.isBillingAvailable()) {
                if (!noAd && showAdBeforeTrack != null && adManager.canShowAd()) {
                    boolean shouldPlayAd = false;
                    if (adManager.areAdsEnabled()) {
                        AdEventSource provider = adManager.provider;
                        if (provider != null) {
                            InstreamAdProvider instream = (InstreamAdProvider) provider;
                            // The provider is cast to InstreamAdProvider. sendCanShow is sent
                            // first, and then the in-progress flag for the matching type decides
                            // whether an ad plays now.
                            instream.getAdman(showAdBeforeTrack).sendCanShow();
                            if (showAdBeforeTrack.equals(AdType.STATION)) {
                                shouldPlayAd = instream.stationAdInProgress;
                            } else {
                                shouldPlayAd = instream.podcastAdInProgress;
                            }
                        }
                    }
                    if (shouldPlayAd) {
                        // Starting the ad sets the flags, calls handleStop(false), stores the
                        // request, clears the provider's in-progress flag and plays the ad. The
                        // requested unit only starts later, from handleAdFinished.
                        isAdPlaying = true;
                        pendingAdType = showAdBeforeTrack;
                        handleStop(false);
                        pendingSnapshot = new PlaylistSnapshot(clicked, playable);
                        AdManager adPlayer = AdManager.InstanceHolder.instance;
                        AdType adType = pendingAdType;
                        if (adPlayer.areAdsEnabled()) {
                            AdEventSource adProvider = adPlayer.provider;
                            if (adProvider != null) {
                                InstreamAdProvider instreamProvider = (InstreamAdProvider) adProvider;
                                instreamProvider.setAdInProgress(adType, false);
                                instreamProvider.getAdman(adType).play();
                            }
                        }
                        notifyPaused(pendingSnapshot.unit, isAdPlaying);
                        return;
                    }
                }
            }
            // A one-element array lets the background callable tell the main-thread subscriber
            // whether the list changed.
            final Boolean[] changed = new Boolean[]{Boolean.FALSE};
            // On an io thread, compares the filtered list with the current list by element
            // equality. When they differ, the position is taken within the new list; otherwise it
            // is taken within the player's list. For a current [A, B] and a request [A, B] on B,
            // the lists match and the index is 1.
            playDisposable = Single.fromCallable(() -> {
                List<BasePlaylistUnit> currentItems;
                if (isAdPlaying) {
                    PlaylistSnapshot snapshot = pendingSnapshot;
                    if (snapshot != null) {
                        currentItems = snapshot.list;
                    } else {
                        currentItems = null;
                    }
                } else {
                    currentItems = PlaylistManager.InstanceHolder.INSTANCE.getPlaylist();
                }
                int position;
                if (!playable.equals(currentItems)) {
                    changed[0] = true;
                    position = indexOfUnit(playable, clicked);
                } else {
                    position = indexOfUnit(PlaylistManager.InstanceHolder.INSTANCE.getPlaylist(), clicked);
                }
                return position;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(index -> {
                        boolean shouldPlayItem;
                        if (changed[0]) {
                            // A changed list is loaded into the player at the index, starting from
                            // offset or 0.
                            PlaylistManager.InstanceHolder.INSTANCE.play(playable, index, offset == null ? 0 : offset, false);
                        } else if (!clicked.isStreamItem() && PlaylistManager.InstanceHolder.INSTANCE.getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.PAUSED && clicked.equals(getCurrentUnit()) && offset == null) {
                            resumeIfPossible();
                        } else {
                            // Otherwise the index is played only if clicked differs from the
                            // current unit, is not active, or an explicit offset was given. A
                            // playing current unit with no offset is left alone.
                            shouldPlayItem = !clicked.equals(getCurrentUnit()) || !isCurrentUnit(clicked) || offset != null;
                            if (shouldPlayItem) {
                                PlaylistManager.InstanceHolder.INSTANCE.setCurrentPosition(index);
                                PlaylistManager.InstanceHolder.INSTANCE.play(offset == null ? 0 : offset, false);
                            }
                        }
                    }, ErrorLogger.INSTANCE);
        } else if (clicked.isStreamItem()) {
            // the clicked item is already playing: a stream stops, anything else pauses
            stopPlayback();
        } else {
            // Already current and not a stream: handleStop pauses the player, or during an ad
            // drops the deferred request.
            handleStop(isAdPlaying);
        }
    }

    public void removePlaylistListener(PlaylistManager.PlaylistItemListener listener) {
        PlaylistManager.InstanceHolder.INSTANCE.itemListeners.remove(listener);
    }

    /**
     * handleStop uses the same invokePausePlay call to pause active playback, so the isActive
     * check keeps this method from pausing. It also does nothing during an ad.
     */
    public void resumeIfPossible() {
        if (!isAdPlaying && !PlaylistManager.InstanceHolder.INSTANCE.isActive()) {
            PlaylistManager.InstanceHolder.INSTANCE.invokePausePlay();
        }
    }

    /**
     * With adPlaying true, the deferred request is dropped and listeners get onPlaying for it with
     * the ad flag. Otherwise an active stream is stopped, other active playback is paused, and an
     * inactive player is left as is.
     */
    public final void handleStop(boolean adPlaying) {
        if (adPlaying) {
            if (pendingSnapshot != null) {
                BasePlaylistUnit unit = pendingSnapshot.unit;
                pendingSnapshot = null;
                notifyPlaying(unit, true);
            }
        } else if (PlaylistManager.InstanceHolder.INSTANCE.isActive()) {
            if (isStreamPlaying()) {
                stopPlayback();
            } else {
                PlaylistManager.InstanceHolder.INSTANCE.invokePausePlay();
            }
        }
    }

    /**
     * During an ad, only the deferred request is dropped and listeners get onStopped(true); the ad
     * itself is not touched here. Otherwise the player is stopped.
     */
    public void stopPlayback() {
        if (isAdPlaying) {
            if (pendingSnapshot != null) {
                boolean adPlaying = this.isAdPlaying;
                pendingSnapshot = null;
                notifyStopped(adPlaying);
            }
        } else {
            PlaylistManager.InstanceHolder.INSTANCE.invokeStop();
        }
    }

    /**
     * True only while something is active, an ad included, and the current unit isSamePlayItem the
     * given one. During an ad this compares against the deferred unit.
     */
    public boolean isCurrentUnit(BasePlaylistUnit unit) {
        BasePlaylistUnit current = getCurrentUnit();
        return isPlaybackActive() && current != null && current.isSamePlayItem(unit);
    }

    @SuppressWarnings("unchecked")
    public boolean isCurrentType(Class type) {
        BasePlaylistUnit unit = getCurrentUnit();
        return unit != null && type.isInstance(unit) && isPlaybackActive();
    }

    /**
     * An ad counts as active playback even when the player itself is idle.
     */
    public boolean isPlaybackActive() {
        return isAdPlaying || PlaylistManager.InstanceHolder.INSTANCE.isActive();
    }

    public boolean isStreamPlaying() {
        return isPlaybackActive() && getCurrentUnit() != null && getCurrentUnit().isStreamItem();
    }

    /**
     * Replaces the playlist without restarting playback. The current unit's index in the copy is
     * found with isSamePlayItem, or -1 when it is absent or nothing plays; for current B and items
     * [C, B] it is 1. During an ad, only an existing deferred request is rebuilt. Otherwise the
     * items and position are written into PlaylistManager, and the media service gets the
     * playlist_manager.update_notification action.
     */
    public void updatePlaylist(List<? extends BasePlaylistUnit> items) {
        List<BasePlaylistUnit> playlist = new ArrayList<>(items);
        BasePlaylistUnit currentUnit = getCurrentUnit();
        int position = -1;
        if (currentUnit != null) {
            for (int i = 0; i < playlist.size(); i++) {
                if (playlist.get(i).isSamePlayItem(currentUnit)) {
                    position = i;
                    break;
                }
            }
        }
        if (isAdPlaying) {
            if (currentUnit != null && pendingSnapshot != null) {
                pendingSnapshot = new PlaylistSnapshot(currentUnit, playlist);
            }
        } else {
            PlaylistManager playlistManager = PlaylistManager.InstanceHolder.INSTANCE;
            playlistManager.items = playlist;
            playlistManager.currentPosition = position;
            Intent intent = new Intent(App.appContext, PlaylistManager.InstanceHolder.INSTANCE.getMediaServiceClass());
            intent.setAction("playlist_manager.update_notification");
            playlistManager.startServiceCompat(intent);
        }
    }

    /**
     * A play request held back by an ad: the clicked unit plus its filtered list.
     */
    public class PlaylistSnapshot {

        public final BasePlaylistUnit unit;

        public final List<BasePlaylistUnit> list;

        public PlaylistSnapshot(BasePlaylistUnit unit, List<BasePlaylistUnit> list) {
            this.unit = unit;
            this.list = list;
        }
    }

    /**
     * Lazy holder: INSTANCE is built when this class is first initialized, which the JVM does
     * once.
     */
    public static class InstanceHolder {
        public static final PlaybackManager INSTANCE = new PlaybackManager();
    }

    /**
     * Value compared by state and by unit equals, used to suppress duplicate status notifications.
     */
    public class PlayerStatus {

        public final PlayerState state;

        public final BasePlaylistUnit unit;

        public PlayerStatus(PlayerState state, BasePlaylistUnit unit) {
            this.state = state;
            this.unit = unit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && PlayerStatus.class == obj.getClass()) {
                PlayerStatus status = (PlayerStatus) obj;
                return this.state == status.state && Objects.equals(this.unit, status.unit);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.state, this.unit);
        }
    }

    /**
     * What was playing when a call started ringing. For a stream the unit and list are replayed;
     * otherwise the player is simply resumed.
     */
    public class PausedSnapshot {

        public final BasePlaylistUnit unit;

        public final List<BasePlaylistUnit> list;

        public PausedSnapshot(BasePlaylistUnit unit, List<BasePlaylistUnit> list) {
            this.unit = unit;
            this.list = list;
        }
    }

    public enum PlayerState {
        PLAYING,
        PAUSED,
        STOPPED
    }

    /**
     * Links a tracks player presenter to the progress events (see PlaybackProgressListener).
     */
    public static class PlaybackObserver {
        public final app.player.tracks.TracksPlayerPresenter presenter;

        public PlaybackObserver(app.player.tracks.TracksPlayerPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * onAdFinished is called by handleAdFinished after the deferred request has been passed on.
     */
    public interface AdStateListener {
        void onAdFinished();

        void onAdStateChanged(AdState state);
    }

    /**
     * isAd carries isAdPlaying at the time of notification; handleStop and stopPlayback pass true
     * during an ad.
     */
    public interface PlaybackEventListener {
        void onPlaying(BasePlaylistUnit unit, boolean isAd);

        void onStopped(boolean isAd);

        void onPaused(BasePlaylistUnit unit, boolean isAd);
    }
}
