package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evroren.recradio.black.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StationServer;

/** Issue 7: the podcasts tab, the podcast screen, subscriptions and the tracks player, from the app's start. */
@RunWith(StationTestRunner.class)
public class PodcastJobsTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (int id : new int[]{1101, 1102, 1103, 1201, 1202}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track(id)), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                System.out.println("TIMBER " + message);
                if (t != null) t.printStackTrace(System.out);
            }
        });
        driver.launch();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "One") != null, 20000));
    }

    private static String track(int id) {
        return StationServer.baseUrl() + "media/podcast-track-" + id + ".wav";
    }

    private static String source(int id) {
        return DataSource.toDataSource(track(id)).toString();
    }

    /** The file the service's media player plays now, or null. */
    private String playing() {
        for (ShadowMediaPlayer p : players) {
            if (p.getState() == ShadowMediaPlayer.State.STARTED) {
                return p.getDataSource().toString();
            }
        }
        return null;
    }

    private Activity podcastsTab() {
        driver.top().findViewById(R.id.tabbar_music).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "Test Podcast One") != null, 10000));
        return driver.top();
    }

    private boolean shows(String text) {
        return AppDriver.viewWithText(driver.top(), text) != null;
    }

    private static View cardOf(Activity activity, String name) {
        View view = AppDriver.viewWithText(activity, name);
        while (view.getId() != R.id.card_view) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(String.valueOf(((android.widget.TextView) view).getText()));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static int imageRes(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void podcastsTabListsSearchesFollowsAndAsksForLogin() {
        Activity main = podcastsTab();
        assertTrue(shows("Test Podcast Two"));
        // follow and unfollow toggle the subscription
        View card = cardOf(main, "Test Podcast Two");
        card.findViewById(R.id.follow).performClick();
        assertTrue(driver.runUntil(() -> imageRes(card.findViewById(R.id.follow_image)) == R.drawable.ic_following, 5000));
        card.findViewById(R.id.follow).performClick();
        assertTrue(driver.runUntil(() -> imageRes(card.findViewById(R.id.follow_image)) == R.drawable.ic_follow, 5000));
        // search filters by name
        main.findViewById(R.id.search_icon).performClick();
        driver.run(500);
        ((EditText) main.findViewById(R.id.search)).setText("two");
        assertTrue(driver.runUntil(() -> !shows("Test Podcast One") && shows("Test Podcast Two"), 5000));
        // without a session the subscriptions page shows the login row, which opens the login screen
        main.findViewById(R.id.search_back).performClick();
        driver.run(500);
        AppDriver.clickText(main, "Log in");
        assertTrue(driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("LoginActivity"), 5000));
    }

    @Test
    public void podcastScreenShowsTracksListensPlaysTrackOffersOptionsAndGoesBack() {
        Activity main = podcastsTab();
        AppDriver.clickText(main, "Test Podcast One");
        driver.runUntil(() -> shows("Episode 3"), 10000);
        System.out.println("TEXTS0 " + AppDriver.texts(main));
        View count = main.findViewById(R.id.tracks_count);
        System.out.println("TEXTS " + AppDriver.texts(main));
        // listen plays the first track with the list, and stops when this podcast plays
        main.findViewById(R.id.listen_button).performClick();
        assertTrue(driver.serveUntil(() -> source(1101).equals(playing()), 10000));
        main.findViewById(R.id.listen_button).performClick();
        assertTrue(driver.serveUntil(() -> playing() == null, 10000));
        // a track tap plays it
        AppDriver.clickText(main, "Episode 2");
        assertTrue(driver.serveUntil(() -> source(1102).equals(playing()), 10000));
        // the track's options open the action sheet
        View row = AppDriver.viewWithText(main, "Episode 3");
        while (row.findViewById(R.id.more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.more).performClick();
        driver.run(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        System.out.println("SHEET " + textsOf(sheet.getWindow().getDecorView()));
        sheet.cancel();
        // header back goes back to the podcasts
        main.findViewById(R.id.header_back).performClick();
        assertTrue(driver.runUntil(() -> !shows("Episode 3") && shows("Test Podcast One"), 5000));
    }
}
