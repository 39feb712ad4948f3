/*
 * Launches the app and checks the shared screen machinery through MainActivity. Each bottom tab
 * keeps its own fragment stack, which is read through getStackSize and getCurrentFragment. Lists
 * mix row types whose taps open further screens. The collapsing header's search filters the page
 * and is closed first by back. A failed login shows the server's error text in a dialog. Every
 * test begins with start() and then drives the app only through clicks, typed text and back
 * presses, waiting on shown text with runUntil.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.main.fragment.myRecord.MyRecordFragment;
import com.evroren.recradio.black.R;

import app.radio.channels.ChannelsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The screen foundation (tab stacks, typed lists, collapsing header with search) from the app's start. */
@RunWith(StationTestRunner.class)
public class FoundationJobsTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Waits until MainActivity is on top and a row reading "Two" is on screen, so the first tab's
     * data has arrived before any tab is tapped. The 60-second limit covers the app's first start.
     */
    private MainActivity start() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity
                && AppDriver.viewWithText(driver.top(), "Two") != null, 60000));
        return (MainActivity) driver.top();
    }

    @Test
    public void eachTabShowsItsScreenAndKeepsItsOwnStack() {
        MainActivity main = start();
        main.findViewById(R.id.tabbar_music).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Test Podcast One") != null, 30000));
        main.findViewById(R.id.tabbar_events).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Test Concert") != null, 30000));
        main.findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Recently listened") != null, 30000));
        AppDriver.clickText(main, "Recently listened");
        // Tapping a header in the my tab pushes a screen on that tab's stack, so the stack size
        // goes from 1 to 2.
        assertTrue(driver.runUntil(() -> main.getStackSize() == 2, 30000));
        // The pushed fragment is kept so that the identity check below proves the tab comes back
        // to the very same fragment, not a recreated one.
        Object pushed = main.getCurrentFragment();
        main.findViewById(R.id.tabbar_radio).performClick();
        assertTrue(driver.runUntil(() -> main.getCurrentFragment() instanceof ChannelsFragment, 30000));
        main.findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> main.getCurrentFragment() == pushed, 30000));
        // Back pops the pushed screen off the current tab's stack instead of leaving the activity,
        // leaving only the tab's root fragment.
        main.onBackPressed();
        assertTrue(driver.runUntil(() -> main.getCurrentFragment() instanceof MyRecordFragment, 30000));
        assertEquals(1, main.getStackSize());
    }

    @Test
    public void listShowsRowsOfSeveralTypesAndTapReachesPresenter() {
        MainActivity main = start();
        main.findViewById(R.id.tabbar_music).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Test Podcast Two") != null, 30000));
        // The login prompt row sits in the same list as the podcast rows, so two row types show
        // side by side.
        assertNotNull(AppDriver.viewWithText(main, "Log in to get back your favorites"));
        AppDriver.clickText(main, "Test Podcast Two");
        // "Interview 1" is on the opened podcast's screen, so seeing it shows the row tap was
        // handled and opened that podcast.
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Interview 1") != null, 30000));
    }

    @Test
    public void searchInHeaderFiltersThePageAndBackClosesItFirst() {
        MainActivity main = start();
        AppDriver.clickText(main, "Search");
        assertTrue(driver.runUntil(() -> AppDriver.shownEditText(main.getWindow().getDecorView()) != null, 30000));
        EditText search = AppDriver.shownEditText(main.getWindow().getDecorView());
        // "tw" matches "Two" but not "One", so the filter must hide "One" and keep "Two".
        search.setText("tw");
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "One") == null, 30000));
        assertNotNull(AppDriver.viewWithText(main, "Two"));
        // The first back press closes the search field and restores the unfiltered list, and the
        // activity must still be running afterwards.
        main.onBackPressed();
        assertTrue(driver.runUntil(() -> AppDriver.shownEditText(main.getWindow().getDecorView()) == null, 30000));
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "One") != null, 30000));
        assertTrue(!main.isFinishing());
    }

    @Test
    public void serverErrorShowsTheServersMessage() {
        MainActivity main = start();
        main.findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Log in") != null, 30000));
        AppDriver.clickText(main, "Log in");
        // The login screen is a separate activity. Its email entry is tapped first, and the wait
        // then expects the password field to be available.
        assertTrue(driver.runUntil(() -> driver.top() != main && driver.top().findViewById(R.id.email) != null, 30000));
        driver.top().findViewById(R.id.email).performClick();
        assertTrue(driver.runUntil(() -> driver.top().findViewById(R.id.password) != null, 30000));
        android.app.Activity login = driver.top();
        ((EditText) login.findViewById(R.id.email)).setText("nobody@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("wrongpass1");
        login.findViewById(R.id.login).performClick();
        assertTrue(driver.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 30000));
        android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // For the unknown account and wrong password, the dialog's message view must hold exactly
        // this text.
        assertEquals("Wrong e-mail or password", message.getText().toString());
    }
}
