/*
 * Tests how the app starts and how links are routed, from the splash screen through to the main
 * screen's tabs and play button. A station stream on the local server is given a one-hour duration
 * before each test, and the start helper waits until the main screen lists station "Two". Links
 * arrive in three ways: through the app's push notification opened handler, as a new intent
 * delivered to the running main activity, and as Firebase dynamic link data carried in the launch
 * intent. Other helpers press Pause on the player notification and check whether the station
 * stream is the one playing.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.activity.splash.SplashActivity;
import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.black.R;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import app.chat.notification.NotificationOpenedHandler;
import app.radio.channels.ChannelsFragment;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StationServer;

/** The app starts (App, splash, main screen with its tabs, play button) and deep links. */
@RunWith(StationTestRunner.class)
public class StartJobsTest {

    /**
     * A trailing slash is removed from the server's base URL before the path is added, so a base
     * that ends in "/" does not produce "//media".
     */
    private static final String STREAM = StationServer.baseUrl().replaceAll("/$", "") + "/media/station-2-128.wav";

    private AppDriver driver;

    @Before
    public void setUp() {
        // Only this stream is given a duration of 3600000 ms, one hour, so it keeps playing for
        // the whole test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        driver = new AppDriver();
    }

    /** Launches the app and waits for the main screen with the stations of the server. */
    private MainActivity start() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity
                && AppDriver.viewWithText(driver.top(), "Two") != null, 60000));
        return (MainActivity) driver.top();
    }

    /** The user opens a push notification whose data carries the link (OneSignal's opened handler). */
    private static void openPush(String link) throws Exception {
        // Builds the open result the notification library would pass, with the link in the
        // payload's additional data under "link", and hands it straight to the app's handler.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject().put("link", link);
        new NotificationOpenedHandler().notificationOpened(result);
    }

    /** The link reaches the running main screen again (the push intent reorders it to the front). */
    @SuppressWarnings("unchecked")
    private void newIntent(MainActivity main, String link) {
        // Delivers the intent through the controller that owns main; if main is no longer on the
        // driver's stack, nothing is delivered.
        for (ActivityController<? extends Activity> c : driver.stack) {
            if (c.get() == main) {
                c.newIntent(new Intent(main, MainActivity.class).putExtra("link", link));
            }
        }
    }

    /** The user taps Pause on the player's notification. */
    private static void pauseFromNotification() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks through every posted notification and sends the first action titled "Pause";
        // contentEquals is used because an action title is a CharSequence.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                if ("Pause".contentEquals(action.title)) {
                    action.actionIntent.send();
                    return;
                }
            }
        }
        // Reached only when no notification carries a Pause action, so the test fails here instead
        // of waiting on playback.
        throw new AssertionError("no Pause action");
    }

    private boolean streamStarted() {
        // Compares the playing source with the station stream; when nothing is playing the
        // comparison is false.
        return DataSource.toDataSource(STREAM).equals(driver.playing());
    }

    /**
     * After the splash page is shown and closes, the stack must hold only the main screen, and all
     * four tabs must be visible.
     */
    @Test
    public void splashShowsItsPageThenOpensMainAndIsGone() {
        Activity splash = driver.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(AppDriver.texts(splash).contains("Radio"));
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 30000));
        assertTrue(splash.isFinishing());
        assertEquals(1, driver.stack.size());
        MainActivity main = (MainActivity) driver.top();
        for (String tab : new String[]{"Radio", "Podcasts", "Events", "My"}) {
            assertNotNull(tab, AppDriver.viewWithText(main, tab));
        }
    }

    @Test
    public void stationDeepLinkPlaysAndShowsTheStationThenPlayButtonOpensPlayer() throws Exception {
        MainActivity main = start();
        View button = main.findViewById(R.id.play_button);
        // Before anything plays, the play button sits at its hidden offset, within half a pixel.
        assertEquals(main.playButtonHolder.playButtonHiddenOffset, button.getTranslationY(), 0.5f);
        openPush("https://station.example/app?deepLinkData=station:2");
        // A push link naming station 2 must both start that station's stream and open the player
        // with a fragment attached.
        assertTrue(driver.serveUntil(() -> streamStarted() && driver.top() instanceof PlayerActivity
                && ((PlayerActivity) driver.top()).getCurrentFragment() != null, 30000));
        // the player shows the station's page
        assertTrue(((PlayerActivity) driver.top()).getCurrentFragment() instanceof PlayerFragment);
        assertTrue(driver.runUntil(() -> driver.shows("Test Radio Two"), 30000));
        driver.top().onBackPressed();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof MainActivity && driver.shows("Chat"), 30000));
        MainActivity shown = (MainActivity) driver.top();
        View shownButton = shown.findViewById(R.id.play_button);
        // The play button slides in to translation 0 while the stream is playing, and it is then
        // clicked to reopen the player.
        assertTrue(driver.runUntil(() -> shownButton.getTranslationY() == 0f, 30000));
        shown.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof PlayerActivity, 30000));
        driver.top().onBackPressed();
        pauseFromNotification();
        // Pausing from the notification must stop the stream, after which the button moves back to
        // its hidden offset.
        assertTrue(driver.serveUntil(() -> !streamStarted(), 30000));
        assertTrue(driver.runUntil(() -> shownButton.getTranslationY() == shown.playButtonHolder.playButtonHiddenOffset, 30000));
    }

    @Test
    public void deepLinksOpenWhatTheyName() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.tabbar_music).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Test Podcast Two") != null, 30000));
        // Each link kind in deepLinkData opens its own screen: podcast 11, my records, news, then
        // an event.
        newIntent(main, "https://station.example/app?deepLinkData=podcast:11");
        assertTrue(driver.runUntil(() -> main.getCurrentFragment() instanceof PodcastFragment
                && AppDriver.viewWithText(main, "Test Podcast One") != null, 30000));
        newIntent(main, "https://station.example/app?deepLinkData=myrecord:0");
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Recently listened") != null, 30000));
        newIntent(main, "https://station.example/app?deepLinkData=news:0");
        // The news link must also switch the main screen's navigator to stack index 2.
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "News") != null
                && main.navigator.getCurrentStackIndex() == 2, 30000));
        newIntent(main, "https://station.example/app?deepLinkData=event:0");
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Event") != null, 30000));
        // A link that is not an app deep link opens a web view and passes the link on as its "url"
        // extra.
        newIntent(main, "https://station.example/page");
        assertTrue(driver.runUntil(() -> driver.top() instanceof WebViewActivity, 30000));
        assertEquals("https://station.example/page", driver.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void dynamicLinkOfTheLaunchIntentReachesTheRouter() {
        start();
        // The dynamic link wraps the same myrecord:0 deep link, so success shows as the "Recently
        // listened" screen.
        DynamicLinkData data = new DynamicLinkData("https://station.page.link/x",
                "https://station.example/app?deepLinkData=myrecord:0", 0, 0L, null, null);
        Parcel parcel = Parcel.obtain();
        // The link data is written to a Parcel and marshalled to bytes under the extra key
        // Firebase Dynamic Links reads; the Parcel is recycled once its bytes are copied out.
        data.writeToParcel(parcel, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", parcel.marshall());
        parcel.recycle();
        MainActivity main = (MainActivity) driver.open(intent);
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Recently listened") != null, 30000));
    }

    /**
     * A deep link resets the tab it selects (MainActivity sets the flag the router reads): a
     * podcast opened from a link on the podcasts tab is gone after the next podcast link.
     */
    @Test
    public void tabSelectedByLinkStartsAfresh() {
        MainActivity main = start();
        main.findViewById(R.id.tabbar_music).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Test Podcast Two") != null, 30000));
        // The first link stacks podcast 11 on top of the podcasts tab before the user switches to
        // the radio tab.
        newIntent(main, "https://station.example/app?deepLinkData=podcast:11");
        assertTrue(driver.runUntil(() -> main.getCurrentFragment() instanceof PodcastFragment, 30000));
        main.findViewById(R.id.tabbar_radio).performClick();
        assertTrue(driver.runUntil(() -> main.getCurrentFragment() instanceof ChannelsFragment, 30000));
        newIntent(main, "https://station.example/app?deepLinkData=podcast:12");
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Test Podcast Two") != null, 30000));
        // A stack of 2 means only the podcasts list and podcast 12 remain; if podcast 11 were
        // still beneath, the count would be 3.
        assertEquals(2, main.getStackSize());
    }
}
