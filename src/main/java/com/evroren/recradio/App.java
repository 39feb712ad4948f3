/*
 * Sets up the app's shared services once per process and keeps the chat database, message
 * repository and chat client in static fields for the rest of the app. onCreate prepares
 * crash-free Rx error handling and model classes, then registers a session listener. On every
 * session change, that listener refreshes the user profile, re-registers the push player id and
 * syncs favorites. It then sets up images, notification channels, OneSignal push, the chat stack
 * and VK. onTerminate stops the metadata refresh that onCreate started, so a later onCreate can
 * start it again.
 */
package com.evroren.recradio;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.holder.AppHolder;
import app.holder.RxErrorLogger;
import app.advertising.AdManager;
import app.chat.audio.MessageRepository;
import app.chat.send.ChatClient;
import app.chat.util.PrefKeys;
import app.chat.notification.MessageNotificationReceiver;
import app.chat.notification.NotificationOpenedHandler;
import app.chat.notification.NotificationReceivedHandler;
import app.favorite.sync.ErrorLogger;
import app.favorite.sync.FavoritesDatabase;
import app.favorite.sync.FavoritesSync;
import app.viewmodel.session.SessionRepository;
import app.data.remote.AuthRepository;
import app.data.remote.PushRepository;
import app.favorites.sync.FavoritesSyncManager;
import app.playback2.RecentTrackTracker;
import app.playback2.SilentLogTree;
import app.playback.player.MetaTrackCache;
import app.playback.player.PlaylistManager;

import androidx.room.Room;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.firebase.FirebaseApp;
import com.evroren.recradio.black.R;
import com.evroren.recradio.chat.database.AppDatabase;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.service.NotificationHelperFixed;

import com.onesignal.OneSignal;
import com.vk.sdk.VKSdk;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class App extends Application  {

    /**
     * These three are assigned only near the end of onCreate, in the order database, repository,
     * client, so they are null to any code that runs earlier.
     */
    public static AppDatabase database;
    public static MessageRepository repository;
    public static ChatClient appManager;

    /**
     * Assigned before anything else in onCreate, because the session listener below may run
     * synchronously and reads appContext.
     */
    public static Context appContext;
    public static Application application;
    public static App instance;

    public static MessageRepository getMessageRepository() {
        return repository;
    }

    public static ChatClient getChatSocket() {
        return appManager;
    }

    /**
     * Static entry point so the anonymous session listener can reach the instance method; it only
     * forwards to refreshToken.
     */
    public static void refreshTokenFor(App app) {
        app.refreshToken();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // What the manifest's FirebaseInitProvider does before onCreate; the test host installs no
        // content providers.
        FirebaseApp.initializeApp(this);


        appContext = getApplicationContext();
        application = this;
        instance = this;

        AdManager adManager = AdManager.InstanceHolder.instance;

        // Installed before any subscription in this method, so errors that reach RxJava's global
        // handler go to RxErrorLogger instead of the default handler, which rethrows them.
        RxJavaPlugins.setErrorHandler(RxErrorLogger.instance);

        // These model initialisers run before the session listener is registered and possibly
        // invoked below.
        Station.init();
        Track.init();
        PodcastTrack.init();
        Podcast.init();

        SessionRepository sessionRepository = SessionRepository.InstanceHolder.instance;
        // Each session change starts three independent jobs: a profile fetch, a push token refresh
        // and a favorites sync; none waits for another.
        SessionRepository.SessionListener sessionListener = new SessionRepository.SessionListener() {
            @Override
            public App getApp() {
                return App.this;
            }

            @Override
            public void onSessionChanged(Session session) {
                // update user
                AuthRepository.InstanceHolder.instance.getProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            User user = response.getUser();
                            // A response without a user leaves the stored user unchanged; network
                            // errors go to RxErrorLogger.
                            if (user != null) {
                                SessionRepository.InstanceHolder.instance.updateUser(user);
                            }
                        }, RxErrorLogger.instance);

                // refresh token
                refreshTokenFor(App.this);

                // sync favorites
                final Context context = appContext;
                // Both locks are set before the table check; with no table there is nothing to
                // sync and they are cleared at once. Otherwise the sync runs on the io scheduler,
                // and FavoritesSync.reset runs on the main thread once it succeeds.
                FavoritesSync.setTrackLock(true);
                FavoritesSync.setShowLock(true);
                final FavoritesDatabase favoritesDatabase = new FavoritesDatabase(context);
                if (favoritesDatabase.tableExists()) {
                    Completable.fromAction(() -> FavoritesSync.syncFavorites(favoritesDatabase, context))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FavoritesSync::reset, ErrorLogger.INSTANCE);
                } else {
                    FavoritesSync.setTrackLock(false);
                    FavoritesSync.setShowLock(false);
                }
                // Runs immediately, without waiting for the asynchronous sync above to finish.
                FavoritesSyncManager.SingletonHolder.INSTANCE.pushUnsyncedFavorites();
            }
        };
        // Registered before the session check, so later changes reach the listener; a session that
        // already exists is replayed by hand below, since registering alone does not deliver it.
        sessionRepository.listeners.add(sessionListener);
        // call listener method manually if session already exists
        Session session = sessionRepository.getSession();
        if (session != null) {
            sessionListener.onSessionChanged(session);
        }


        MetaTrackCache metaTrackCache = MetaTrackCache.InstanceHolder.INSTANCE;
        // The refreshing flag keeps a second refresh from starting; onTerminate sets it back to
        // false.
        if (!metaTrackCache.refreshing) {
            metaTrackCache.refreshing = true;
            metaTrackCache.refresh();
        }

        // Byte buffers on the Java heap: the native memory chunks need Fresco's native library.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        // Two channels: message notifications use the messages title and id message_channel_id,
        // and the player uses channel_radio, each with its own boolean flag.
        NotificationHelperFixed.createNotificationChannel(this,
                getString(R.string.messages), "message_channel_id", true);
        NotificationHelperFixed.createNotificationChannel(this,
                getString(R.string.player), "channel_radio", false);


        Timber.plant(new SilentLogTree());

        // While the app is in focus, pushes are still shown as system notifications, and the
        // device unsubscribes when the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .init();

        OneSignal.addSubscriptionObserver(new AppHolder(this));

        // When ids arrive, the user id is stored as the player id and then registered through
        // refreshToken.
        OneSignal.idsAvailable((userId, registrationId) -> {
            // The OneSignal user id is stored first, because refreshToken reads it back from
            // preferences and does nothing while it is empty.
            PrefKeys.Companion.setPlayerId(this, userId);
            refreshToken();
        });

        // Ordered broadcasts with this action reach the receiver at priority 0; the receiver is
        // never unregistered, so it lives as long as the process.
        IntentFilter filter = new IntentFilter("one_signal_message_notification_action");
        filter.setPriority(0);
        registerReceiver(new MessageNotificationReceiver(), filter);

        // The order matters: the repository needs the database, and the chat client needs the
        // repository.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class,"radio-db").build();
        repository = new MessageRepository(this, database);

        appManager = new ChatClient(this, repository);

        VKSdk.initialize(this);

        RecentTrackTracker recentTrackTracker = RecentTrackTracker.InstanceHolder.INSTANCE;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Android calls onTerminate only in emulated processes, not on real devices.
        PlaylistManager.InstanceHolder.INSTANCE.reset();

        MetaTrackCache metaTrackCache = MetaTrackCache.InstanceHolder.INSTANCE;
        // A null token removes every queued callback and message; after the pending request is
        // disposed and the flag is cleared, the guard in onCreate will start a fresh refresh.
        metaTrackCache.handler.removeCallbacksAndMessages(null);
        if (metaTrackCache.pendingRequest != null && !metaTrackCache.pendingRequest.isDisposed()) {
            metaTrackCache.pendingRequest.dispose();
        }
        metaTrackCache.refreshing = false;
    }

    /**
     * Does nothing until a player id is stored. The server response is ignored, and errors only
     * go to RxErrorLogger.
     */
    public final void refreshToken() {
        // This is called both after a session change and when OneSignal delivers ids, so whichever
        // comes second still registers the stored player id; a null or empty id is skipped.
        String playerId = PrefKeys.Companion.getPlayerId(App.this);
        if (!TextUtils.isEmpty(playerId)) {
            PushRepository.InstanceHolder.instance.registerPlayerId2(playerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, RxErrorLogger.instance);
        }
    }

}
