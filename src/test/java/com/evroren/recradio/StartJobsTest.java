package com.evroren.recradio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.black.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 5: the app starts (App, splash, main screen with its tabs) and deep links. */
@RunWith(StationTestRunner.class)
public class StartJobsTest {

    @Test
    public void explore2() {
        java.util.List<org.robolectric.shadows.ShadowMediaPlayer> players = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (String b : new String[]{"64", "128", "320"}) org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(stubs.server.StationServer.baseUrl() + "/media/station-2-" + b + ".wav"),
                        new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppDriver driver = new AppDriver();
        driver.launch();
        timber.log.Timber.uprootAll();
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "Two") != null, 20000));
        MainActivity main = (MainActivity) driver.top();
        android.view.View button = main.findViewById(R.id.play_button);
        System.out.println("[y] before " + button.getTranslationY() + " " + main.playButtonHolder.playButtonHiddenOffset);
        openPush("https://station.example/x?deepLinkData=station:2");
        for (int i = 0; i < 10; i++) {
            driver.serveFor(500);
            app.playback.PlaybackManager pm = app.playback.PlaybackManager.getInstance();
            String ps = "";
            for (org.robolectric.shadows.ShadowMediaPlayer p : players) ps += " " + p.getState() + ":" + p.getDataSource();
            MainActivity m2 = null;
            for (Object c : driver.stack) { Object a = ((org.robolectric.android.controller.ActivityController) c).get(); if (a instanceof MainActivity) m2 = (MainActivity) a; }
            System.out.println("[y] " + i + " " + driver.top() + " " + m2.findViewById(R.id.play_button).getTranslationY() + " ad=" + pm.isAdPlaying + " active=" + pm.isPlaybackActive() + " unit=" + pm.getCurrentUnit() + ps);
        }
        if (driver.top() != main) {
            System.out.println("[y] top texts " + AppDriver.texts(driver.top()));
            driver.top().onBackPressed();
            for (int i = 0; i < 6; i++) {
                driver.serveFor(500);
                System.out.println("[y] p " + i + " " + driver.top() + " " + button.getTranslationY() + " " + players.get(0).getState());
            }
        }
    }

    static void openPush(String link) {
        try {
            com.onesignal.OSNotificationOpenResult result = new com.onesignal.OSNotificationOpenResult();
            result.notification = new com.onesignal.OSNotification();
            result.notification.payload = new com.onesignal.OSNotificationPayload();
            result.notification.payload.additionalData = new org.json.JSONObject().put("link", link);
            new app.chat.notification.NotificationOpenedHandler().notificationOpened(result);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void explore() {
        AppDriver driver = new AppDriver();
        Activity first = driver.launch();
        System.out.println("[x] first " + first.getClass().getSimpleName() + " " + AppDriver.texts(first));
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 10000));
        MainActivity main = (MainActivity) driver.top();
        System.out.println("[x] stack " + driver.stack.size() + " first finishing " + first.isFinishing());
        driver.run(3000);
        System.out.println("[x] main " + AppDriver.texts(main) + " " + main.getCurrentFragment());
        for (int id : new int[]{R.id.tabbar_music, R.id.tabbar_events, R.id.tabbar_my_record, R.id.tabbar_radio}) {
            main.findViewById(id).performClick();
            driver.run(3000);
            System.out.println("[x] tab " + AppDriver.texts(main) + " " + main.getCurrentFragment());
        }
        main.findViewById(R.id.play_button_click).performClick();
        driver.run(2000);
        System.out.println("[x] after play button " + driver.top());
    }
}
