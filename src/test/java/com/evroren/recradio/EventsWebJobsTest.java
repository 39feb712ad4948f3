package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.black.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.StationServer;

/** Issue 10: the events tab, the event and news pages and the web view screen, from the app's start. */
@RunWith(StationTestRunner.class)
public class EventsWebJobsTest {

    private final AppDriver driver = new AppDriver();

    private Activity eventsTab() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        driver.launch();
        driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 10000);
        driver.top().findViewById(R.id.tabbar_events).performClick();
        assertTrue(String.valueOf(AppDriver.texts(driver.top())), driver.runUntil(() -> AppDriver.texts(driver.top()).contains("Test Party"), 10000));
        return driver.top();
    }

    private String openedUrl(View tapped, Activity main) {
        tapped.performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof WebViewActivity, 5000));
        driver.run(300);
        String url = shadowOf((WebView) driver.top().findViewById(R.id.web_view)).getLastLoadedUrl();
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));
        return url;
    }

    @Test
    public void eventsTabShowsServedTicketsAndTapsOpenTheirLinks() {
        Activity main = eventsTab();
        String texts = String.join("|", AppDriver.texts(main));
        assertTrue(texts, texts.contains("Test Concert|Test City") && texts.contains("12|May"));
        View row = (View) AppDriver.viewWithText(main, "Test Concert").getParent();
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        String server = StationServer.baseUrl();
        assertEquals(server + "media/ticket-1.html", openedUrl(row, main));
        assertEquals(server + "media/ticket-1-buy.html", openedUrl(row.findViewById(R.id.buy_button), main));
        assertEquals(server + "media/ticket-1.html", openedUrl(main.findViewById(R.id.card_view), main));
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " shown=" + v.isShown());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
