package com.evroren.recradio;

import a.i.i1;
import a.i.j1;
import a.i.o2;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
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

import b.a.b.b.a.m_2;

import com.evroren.recradio.black.R;
import com.evroren.recradio.chat.database.AppDatabase;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.service.NotificationHelperFixed;

import g.a.w.b_2;

import java.util.concurrent.ExecutorService;

public class App extends Application  {

    public static AppDatabase database;
    public static MessageRepository repository;
    public static ChatClient appManager;

    public static Context appContext;
    public static Application application;

    /**
     * Static entry point that forwards to the instance method, so the session listener and other
     * callers share one token-registration path.
     */
    public static void refreshTokenFor(App app) {
        app.refreshToken();
    }

    @Override
    public void onCreate() {
        super.onCreate();


        appContext = getApplicationContext();
        application = this;

        AdManager adManager = AdManager.Holder.INSTANCE;

        // Installed before any of the repositories below subscribe, so errors from their streams
        // go to RxErrorLogger.
        o2.d = RxErrorLogger.INSTANCE;

        Station.init();
        Track.init();
        PodcastTrack.init();
        Podcast.init();

        SessionRepository sessionRepository = SessionRepository.Holder.INSTANCE;
        // Runs on every session change: reloads the profile, re-registers the push id, then syncs
        // favorites.
        SessionRepository.SessionListener sessionListener = new SessionRepository.SessionListener() {
            @Override
            public void onSessionChanged(Session session) {
                // update user
                AuthRepository.Holder.INSTANCE.getProfile()
                        .b(b_2.b())
                        .a(g.a.q.a.a_2.a())
                        .a(response -> {
                            User user = response.getUser();
                            // A response without a user leaves the stored user unchanged.
                            if (user != null) {
                                SessionRepository.Holder.INSTANCE.updateUser(user);
                            }
                        }, RxErrorLogger.INSTANCE);

                // refresh token
                refreshTokenFor(App.this);

                // sync favorites
                final Context context = appContext;
                // Both locks are taken before the sync starts. If there is no favorites table,
                // they are released at once, because no sync will run to release them.
                FavoritesSync.setTrackLock(true);
                FavoritesSync.setShowLock(true);
                final FavoritesDatabase favoritesDatabase = new FavoritesDatabase(context);
                if (favoritesDatabase.tableExists()) {
                    // The sync runs off the main thread. FavoritesSync.reset runs only on success,
                    // and errors go to ErrorLogger.
                    g.a.b_2.a(() -> FavoritesSync.syncFavorites(favoritesDatabase, context))
                            .b(b_2.b())
                            .a(g.a.q.a.a_2.a())
                            .a(FavoritesSync::reset, ErrorLogger.INSTANCE);
                } else {
                    FavoritesSync.setTrackLock(false);
                    FavoritesSync.setShowLock(false);
                }
                // Called without waiting for the sync above, so it can run while that sync is
                // still in progress.
                FavoritesSyncManager.Holder.INSTANCE.pushUnsyncedFavorites();
            }
        };
        // Registering only covers later changes, so a session restored before this point is
        // handled by the manual call below.
        sessionRepository.listeners.add(sessionListener);
        // call listener method manually if session already exists
        Session session = sessionRepository.getSession();
        if (session != null) {
            sessionListener.onSessionChanged(session);
        }


        MetaTrackCache metaTrackCache = MetaTrackCache.Holder.INSTANCE;
        // The flag stops a second refresh from starting while one is running. onTerminate clears
        // it.
        if (!metaTrackCache.refreshing) {
            metaTrackCache.refreshing = true;
            metaTrackCache.refresh();
        }

        a.e.o0.b.a.b_2.a(this);
        NotificationHelperFixed.createNotificationChannel(this,
                getString(R.string.messages), "message_channel_id", true);
        NotificationHelperFixed.createNotificationChannel(this,
                getString(R.string.player), "channel_radio", false);


        o.a.a_2.a(new SilentLogTree());

        i1.g_2 builder = i1.e(this);
        i1.p displayOption = i1.p.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        builder.b = new NotificationOpenedHandler();
        builder.c = new NotificationReceivedHandler();
        // If the builder installed earlier has its i flag set, its display option replaces the one
        // chosen above.
        i1.g_2 currentBuilder = i1.E;
        if (currentBuilder.i) {
            builder.j = currentBuilder.j;
        }
        i1.E = builder;
        i1.g_2 initBuilder = i1.E;
        // The context is taken and then cleared on the builder, so the builder does not keep a
        // reference to it.
        Context context = initBuilder.a_5;
        initBuilder.a_5 = null;
        try {
            // 128 is PackageManager.GET_META_DATA. Without it metaData is null, and the resulting
            // exception is only printed by the catch below.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String string = metaData.getString("onesignal_google_project_number");
            // Values longer than four characters lose their first four. For example, a
            // 10-character value passes its last 6 characters.
            i1.a(context, string != null && string.length() > 4 ? string.substring(4) : string,
                    metaData.getString("onesignal_app_id"), i1.E.b, i1.E.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        AppHolder subscriptionObserver = new AppHolder(this);
        if (i1.c == null) {
            i1.a(i1.m_2.ERROR, "OneSignal.init has not been called. Could not add subscription observer", null);
        } else {
            i1.n().a(subscriptionObserver);
            if (i1.c == null) {}
        }

        // When ids arrive, the user id is stored as the device code and then registered through
        // refreshToken.
        i1.k_2 idsHandler = (userId, registrationId) -> {
            PrefKeys.Companion.saveDeviceCode(this, userId);
            refreshToken();
        };
        if (!i1.c("idsAvailable()")) {
            i1.o = idsHandler;
            Runnable runnable = new j1();
            if (i1.c != null && !i1.w()) {
                runnable.run();
            } else {
                i1.a(i1.m_2.ERROR,
                        "You must initialize OneSignal before getting tags! Moving this tag operation to a pending queue.",
                        null);
                // queue the task until initialization is done
                i1.q pendingTask = new i1.q(runnable);
                // Each pending task gets the next number from a shared counter, and that number
                // appears in the log lines below.
                pendingTask.b = i1.n.incrementAndGet();
                ExecutorService executor = i1.l;
                if (executor == null) {
                    i1.a(i1.m_2.INFO,
                            new StringBuilder("Adding a task to the pending queue with ID: ").append(i1.q.a(pendingTask))
                                    .toString(), null);
                    i1.m.add(pendingTask);
                } else if (!executor.isShutdown()) {
                    i1.a(i1.m_2.INFO,
                            new StringBuilder("Executor is still running, add to the executor with ID: ")
                                    .append(i1.q.a(pendingTask)).toString(), null);
                    i1.l.submit(pendingTask);
                }
            }
        }

        IntentFilter filter = new IntentFilter("one_signal_message_notification_action");
        filter.setPriority(0);
        registerReceiver(new MessageNotificationReceiver(), filter);

        database = (AppDatabase) m_2.a(getApplicationContext(), AppDatabase.class,"radio-db").a();
        repository = new MessageRepository(this, database);

        appManager = new ChatClient(this, repository);

        if (a.k.a.i_2.b == 0) {
            boolean called = false;

            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Starts at length - 2, so the outermost frame is never checked. asSubclass throws for
            // classes that are not Applications, and the catch skips them. The walk stops at the
            // first Application frame whose method is onCreate.
            for (int i = stackTrace.length - 2; i >= 0; --i) {
                StackTraceElement element = stackTrace[i];
                try {
                    Class.forName(element.getClassName()).asSubclass(Application.class);
                    if (!"onCreate".equals(element.getMethodName())) {
                        continue;
                    }
                    called = true;
                    break;
                } catch (ClassNotFoundException | ClassCastException e) {
                    // continue
                }
            }
            if (!called) {
                throw new RuntimeException("VKSdk.initialize(Context) must be call from Application#onCreate()");
            }

            int stringResId = getResources().getIdentifier("com_vk_sdk_AppId", "integer",
                    getPackageName());
            int appId;
            try {
                appId = getResources().getInteger(stringResId);
            } catch (Exception e) {
                appId = 0;
            }
            // A missing resource makes getIdentifier return 0, getInteger then throws, and appId
            // stays 0. Either way startup fails here.
            if (appId == 0) {
                throw new RuntimeException("String <integer name=\"com_vk_sdk_AppId\">your_app_id</integer> did not find in your resources.xml");
            }
            int apiVersionStringResId = getResources().getIdentifier("com_vk_sdk_ApiVersion", "string",
                    getPackageName());
            String apiVersion;
            try {
                apiVersion = getString(apiVersionStringResId);
                if (TextUtils.isEmpty(apiVersion)) {
                    // Both an empty resource and a missing one fall back to "5.21".
                    apiVersion = "5.21";
                }
            } catch (Exception e) {
                apiVersion = "5.21";
            }
            a.k.a.i_2.b(this, appId, apiVersion);
        } else {
            a.k.a.i_2 vkSdk = a.k.a.i_2.c;
        }

        RecentTrackTracker recentTrackTracker = RecentTrackTracker.Holder.INSTANCE;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        PlaylistManager.Holder.INSTANCE.reset();

        MetaTrackCache metaTrackCache = MetaTrackCache.Holder.INSTANCE;
        // Stops pending refresh callbacks before the in-flight request is cancelled and the flag
        // is cleared, so refresh can start again.
        metaTrackCache.handler.removeCallbacksAndMessages(null);
        if (metaTrackCache.pendingRequest != null && !metaTrackCache.pendingRequest.b()) {
            metaTrackCache.pendingRequest.a();
        }
        metaTrackCache.refreshing = false;
    }

    /**
     * Does nothing until a device code is stored. The server response is ignored, and errors only
     * go to RxErrorLogger.
     */
    public final void refreshToken() {
        String playerId = PrefKeys.Companion.getDeviceCode(App.this);
        if (!TextUtils.isEmpty(playerId)) {
            PushRepository.Holder.INSTANCE.registerPlayerId2(playerId)
                    .b(b_2.b())
                    .a(g.a.q.a.a_2.a())
                    .a(response -> {
                    }, RxErrorLogger.INSTANCE);
        }
    }

}
