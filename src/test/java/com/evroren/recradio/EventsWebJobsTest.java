/*
 * Launches the app with a shared AppDriver, opens the events tab, taps ticket rows, their buy
 * buttons and cards, and reads which URL the web view screen last loaded. Deep links reach the
 * running MainActivity through onNewIntent and open an event or news page inside the tab.
 * WebViewActivity is also started directly through its createIntent factory. Links inside a page
 * go straight to the web view's client through tapLink. Anything that left the app is read back
 * from the application's queue of started activities by outside(). openedUrl goes back and waits
 * for the tab before returning, so each call starts from the tab.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.black.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;
import java.util.Map;

import stubs.server.StationServer;

/** The events tab, the event and news pages and the web view screen, from the app's start. */
@RunWith(StationTestRunner.class)
public class EventsWebJobsTest {

    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * driver and launches its own app.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Launches the app and waits up to 10 seconds for MainActivity to be on top. It then switches
     * to the events tab and asserts that the served ticket "Test Festival" shows before returning
     * the top activity.
     */
    private Activity eventsTab() {
        driver.launch();
        driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 10000);
        driver.top().findViewById(R.id.tabbar_events).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.texts(driver.top()).contains("Test Festival"), 10000));
        return driver.top();
    }

    /**
     * Climbs from the view showing the title to the ancestor whose parent is the RecyclerView,
     * which is the whole list row. Taps then hit the row's own click handling, and row-level ids
     * such as buy_button can be found inside it.
     */
    private static View row(Activity main, String title) {
        View row = AppDriver.viewWithText(main, title);
        // The title must sit inside a RecyclerView row, because the loop has no other exit.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Looks the web view up by id on every call instead of keeping it, so a null result means no
     * page is shown at that moment; the deep-link test waits on exactly that.
     */
    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.web_view);
    }

    /** A link tapped in the page, as the WebView hands it to its client; true = not loaded in place. */
    private static boolean tapLink(WebView webView, String link) {
        // The request mimics a user tap on a main-frame GET link that is not a redirect, and only
        // getUrl differs between calls.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(link);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        });
    }

    /** The next intent that left the app (no component of ours), or null. */
    private static Intent outside() {
        // Robolectric records every started activity on the application's shadow, and
        // getNextStartedActivity consumes one entry per call, so each outside() call looks only at
        // the next recorded start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent with a component targets a screen of the app itself and is not counted as
        // leaving it. An intent without one, such as the one sent for a tel: link, is returned.
        return next == null || next.getComponent() != null ? null : next;
    }

    /**
     * Taps the view and waits for WebViewActivity, then gives it 300 ms and reads the last URL its
     * shadow WebView was asked to load. It then presses back and waits until main is on top again,
     * so consecutive calls each start from the tab.
     */
    private String openedUrl(View tapped, Activity main) {
        tapped.performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof WebViewActivity, 5000));
        driver.run(300);
        String url = shadowOf(webView(driver.top())).getLastLoadedUrl();
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));
        return url;
    }

    @Test
    public void eventsTabShowsServedTicketsAndTapsOpenTheirLinks() {
        Activity main = eventsTab();
        String texts = String.join("|", AppDriver.texts(main));
        // Joining with | lets one contains check prove that "Test City" is the text right after
        // "Test Concert" and "May" right after "12", not merely that both appear. The joined
        // string is also the failure message.
        assertTrue(texts, texts.contains("Test Concert|Test City") && texts.contains("12|May"));
        View row = row(main, "Test Concert");
        String server = StationServer.baseUrl();
        assertEquals(server + "media/ticket-1.html", openedUrl(row, main));
        // The buy button inside the row must open a different page, ticket-1-buy.html, from the
        // one the row itself opens.
        assertEquals(server + "media/ticket-1-buy.html", openedUrl(row.findViewById(R.id.buy_button), main));
        // main.findViewById returns the first card_view in the hierarchy, and it must open the
        // same ticket page as the Test Concert row.
        assertEquals(server + "media/ticket-1.html", openedUrl(main.findViewById(R.id.card_view), main));
    }

    @Test
    public void eventAndNewsLinksOpenTheirPageOnTheEventsTab() {
        Activity main = eventsTab();
        // Each link names its target in the deepLinkData query parameter, and the web view must be
        // handed the full link unchanged.
        String event = "https://station.example/e/1?deepLinkData=event:1";
        String news = "https://station.example/n/2?deepLinkData=news:2";
        for (String link : new String[]{event, news}) {
            ((MainActivity) main).onNewIntent(new Intent(main, MainActivity.class).putExtra("link", link));
            // The link is delivered as a new intent to the running MainActivity. The wait succeeds
            // only once the embedded web view exists and was last asked to load exactly this link.
            assertTrue(driver.runUntil(() -> webView(main) != null
                    && link.equals(shadowOf(webView(main)).getLastLoadedUrl()), 5000));
            // Comparing with == works because link is the very array element event or news. The
            // tab must then show the text Event or News.
            assertTrue(AppDriver.texts(main).contains(link == event ? "Event" : "News"));
            // false means the client lets another link load in place inside the tab.
            assertFalse(tapLink(webView(main), "https://station.example/other"));
            main.onBackPressed();
            // Back must remove the embedded page, so the next loop pass starts with no web view.
            assertTrue(driver.runUntil(() -> webView(main) == null, 5000));
        }
    }

    @Test
    public void webViewScreenShowsTitleClosesOnHostsAndSendsOtherSchemesOutside() {
        Activity main = eventsTab();
        // A fake activity registered in the shadow package manager accepts VIEW intents for tel,
        // mailto and https. The implicit intents the web screen sends out then have an activity to
        // resolve to.
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        filter.addDataScheme("mailto");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);

        // From a ticket row: the ticket's name in the bar, its link in the page; links load in place.
        row(main, "Test Concert").performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof WebViewActivity, 5000));
        // The activity returned by run after the 300 ms settle is the one the checks below treat
        // as the web screen.
        Activity web = driver.run(300);
        assertTrue(AppDriver.texts(web).contains("Test Concert"));
        assertEquals(StationServer.baseUrl() + "media/ticket-1.html", shadowOf(webView(web)).getLastLoadedUrl());
        // An ordinary https link stays in place: the call returns false, and the page's last
        // loaded URL becomes that link.
        assertFalse(tapLink(webView(web), "https://station.example/more"));
        assertEquals("https://station.example/more", shadowOf(webView(web)).getLastLoadedUrl());
        // tel and mailto links are taken over (true) and sent out as intents whose data string is
        // the link unchanged.
        assertTrue(tapLink(webView(web), "tel:+10000000001"));
        assertEquals("tel:+10000000001", outside().getDataString());
        assertTrue(tapLink(webView(web), "mailto:info@station.example"));
        assertEquals("mailto:info@station.example", outside().getDataString());
        web.onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));

        // Opened with closing hosts: such a link closes the screen with RESULT_OK and the link.
        main.startActivityForResult(WebViewActivity.createIntent(main, "https://pay.example/start", "Pay", true, false,
                new String[]{"done.example"}), 7);
        // The request code is not checked later. The result code and intent are read from the web
        // activity's shadow rather than through main.
        assertTrue(driver.runUntil(() -> driver.top() instanceof WebViewActivity, 5000));
        web = driver.run(300);
        // A link whose host is in the closing list, done.example, is taken over and put into the
        // result_url extra with its query, and the screen finishes.
        assertTrue(tapLink(webView(web), "https://done.example/ok?id=5"));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("https://done.example/ok?id=5", shadowOf(web).getResultIntent().getStringExtra("result_url"));
        assertTrue(web.isFinishing());
        // Lets the finishing activity go away before the next web screen is started from main.
        driver.run(300);

        // Opened to send other links to the browser: they leave the app and the screen closes.
        main.startActivity(WebViewActivity.createIntent(main, "https://station.example/a", "A", true, true, null));
        assertTrue(driver.runUntil(() -> driver.top() instanceof WebViewActivity, 5000));
        web = driver.run(300);
        // In this mode even an https link of the same site is taken over, sent out of the app, and
        // the web screen finishes.
        assertTrue(tapLink(webView(web), "https://station.example/b"));
        assertEquals("https://station.example/b", outside().getDataString());
        assertTrue(web.isFinishing());
    }
}
