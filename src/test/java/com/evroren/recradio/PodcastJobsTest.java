/*
 * Drives the podcasts tab, a podcast's screen, the subscription list on the my tab and the
 * full-screen tracks player from a launched app. setUp gives each episode URL the tests play ten
 * minutes of media info so ShadowMediaPlayer can prepare it, then waits for the first screen.
 * Playback is checked by comparing driver.playing() with the DataSource that source() builds for
 * an episode id. Waits that depend on playback or server traffic use serveUntil, and plain screen
 * changes use runUntil. openTracksPlayer is the shared path into PlayerActivity: it opens "Test
 * Podcast One", starts "Episode 1" and taps the play button.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evroren.recradio.black.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StationServer;

/** The podcasts tab, the podcast screen, subscriptions and the tracks player, from the app's start. */
@RunWith(StationTestRunner.class)
public class PodcastJobsTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // Each listed episode gets 600,000 ms, which is 10 minutes. A test may replace one entry
        // afterwards, as the repeat test does for 1101.
        for (int id : new int[]{1101, 1102, 1103, 1201, 1202}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track(id)), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
        driver.launch();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "One") != null, 60000));
    }

    /**
     * Episode files live under the server's base URL; for example, id 1101 gives base +
     * "media/podcast-track-1101.wav".
     */
    private static String track(int id) {
        return StationServer.baseUrl() + "media/podcast-track-" + id + ".wav";
    }

    private static DataSource source(int id) {
        return DataSource.toDataSource(track(id));
    }

    private Activity podcastsTab() {
        driver.top().findViewById(R.id.tabbar_music).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "Test Podcast One") != null, 10000));
        return driver.top();
    }

    /** Plays the first episode of the first podcast and opens the tracks player from the play button. */
    private Activity openTracksPlayer(Activity main) {
        AppDriver.clickText(main, "Test Podcast One");
        assertTrue(driver.runUntil(() -> driver.shows("Episode 3"), 20000));
        AppDriver.clickText(main, "Episode 1");
        // "Episode 1" must be playing, as source 1101, before the play button is used to open the
        // player.
        assertTrue(driver.serveUntil(() -> source(1101).equals(driver.playing()), 10000));
        main.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof com.evroren.recradio.activity.player.PlayerActivity, 10000));
        return driver.top();
    }

    private static View cardOf(Activity activity, String name) {
        View view = AppDriver.viewWithText(activity, name);
        // Climbs from the text to its enclosing card_view, so buttons inside that one card can be
        // found.
        while (view.getId() != R.id.card_view) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int imageRes(View view) {
        // Reads the drawable resource id the ImageView's drawable was created from, so the follow
        // icon's state can be compared with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void podcastsTabListsSearchesFollowsAndAsksForLogin() {
        Activity main = podcastsTab();
        assertTrue(driver.shows("Test Podcast Two"));
        // follow and unfollow toggle the subscription
        View card = cardOf(main, "Test Podcast Two");
        card.findViewById(R.id.follow).performClick();
        // Without a session, one tap turns the icon into ic_following and a second tap turns it
        // back into ic_follow.
        assertTrue(driver.runUntil(() -> imageRes(card.findViewById(R.id.follow_image)) == R.drawable.ic_following, 5000));
        card.findViewById(R.id.follow).performClick();
        assertTrue(driver.runUntil(() -> imageRes(card.findViewById(R.id.follow_image)) == R.drawable.ic_follow, 5000));
        // search filters by name
        main.findViewById(R.id.search_icon).performClick();
        driver.run(500);
        ((EditText) main.findViewById(R.id.search)).setText("two");
        // Lower-case "two" must keep only "Test Podcast Two".
        assertTrue(driver.runUntil(() -> !driver.shows("Test Podcast One") && driver.shows("Test Podcast Two"), 5000));
        // without a session the subscriptions page shows the login row, which opens the login screen
        main.findViewById(R.id.search_back).performClick();
        driver.run(500);
        // With no session the subscriptions page shows a "Log in" row, and tapping it must open
        // LoginActivity.
        AppDriver.clickText(main, "Log in");
        assertTrue(driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("LoginActivity"), 5000));
    }

    @Test
    public void podcastScreenShowsTracksListensPlaysTrackOffersOptionsAndGoesBack() {
        Activity main = podcastsTab();
        AppDriver.clickText(main, "Test Podcast One");
        assertTrue(driver.runUntil(() -> driver.shows("Episode 3"), 20000));
        // The podcast's three episodes must give the count text "3 tracks".
        assertEquals("3 tracks", ((android.widget.TextView) main.findViewById(R.id.tracks_count)).getText().toString());
        // listen plays the first track with the list, and stops when this podcast plays
        main.findViewById(R.id.listen_button).performClick();
        assertTrue(driver.serveUntil(() -> source(1101).equals(driver.playing()), 10000));
        main.findViewById(R.id.listen_button).performClick();
        assertTrue(driver.serveUntil(() -> driver.playing() == null, 10000));
        // a track tap plays it
        AppDriver.clickText(main, "Episode 2");
        assertTrue(driver.serveUntil(() -> source(1102).equals(driver.playing()), 10000));
        // the track's options open the action sheet
        View row = AppDriver.viewWithText(main, "Episode 3");
        while (row.findViewById(R.id.more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.more).performClick();
        driver.run(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        // The texts of the row's action sheet, in order, must be exactly "Add to favorites" and
        // "Share".
        assertEquals("[Add to favorites, Share]", AppDriver.texts(sheet.getWindow().getDecorView()).toString());
        // Cancelling the sheet leaves the podcast screen showing for the header back check.
        sheet.cancel();
        // header back goes back to the podcasts
        main.findViewById(R.id.header_back).performClick();
        assertTrue(driver.runUntil(() -> !driver.shows("Episode 3") && driver.shows("Test Podcast One"), 5000));
    }

    @Test
    public void tracksPlayerShowsProgressPlaysNextCardOnSwipeAndCloses() {
        Activity main = podcastsTab();
        Activity player = openTracksPlayer(main);
        // the more sheet offers to add the episode to favorites, and then to remove it
        player.findViewById(R.id.more).performClick();
        driver.run(300);
        // In the player the sheet lists "Share" first. After "Add to favorites" is chosen, the
        // sheet must offer "Remove from favorites" instead.
        assertEquals("[Share, Add to favorites]", AppDriver.dialogTexts().toString());
        AppDriver.clickInDialog("Add to favorites");
        driver.run(300);
        player.findViewById(R.id.more).performClick();
        driver.run(300);
        assertEquals("[Share, Remove from favorites]", AppDriver.dialogTexts().toString());
        ShadowDialog.getLatestDialog().cancel();
        // the seek bar follows the playback: elapsed and remaining time of the 10-minute track
        android.widget.SeekBar seekBar = player.findViewById(R.id.seek_bar);
        android.widget.TextView elapsed = player.findViewById(R.id.seek_current_time);
        android.widget.TextView left = player.findViewById(R.id.seek_left_time);
        // With the 10-minute episode just started, elapsed time reads like 0:0x and remaining time
        // like 9:5x; for example, 0:03 and 9:57 after three seconds.
        assertTrue(driver.serveUntil(() -> seekBar.getProgress() > 0 && String.valueOf(elapsed.getText()).contains("0:0")
                && String.valueOf(left.getText()).contains("9:5"), 10000));
        // a swipe to the next card plays it
        ((androidx.viewpager.widget.ViewPager) player.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        assertTrue(driver.serveUntil(() -> source(1102).equals(driver.playing()), 10000));
        // close must finish the player and bring main back to the top.
        player.findViewById(R.id.close).performClick();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));
    }

    @Test
    public void tracksPlayerRepeatPlaysTheEpisodeAgainAtItsEnd() {
        // Runs after setUp, so this replaces episode 1101's ten minutes with 3 seconds before the
        // player opens.
        ShadowMediaPlayer.addMediaInfo(source(1101), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        View repeat = openTracksPlayer(podcastsTab()).findViewById(R.id.repeat);
        repeat.performClick();
        // The repeat button's selected state shows that repeat is on.
        assertTrue(driver.runUntil(repeat::isSelected, 5000));
        // past the end of the 3-second episode it plays again
        driver.serveFor(8000);
        assertTrue(driver.serveUntil(() -> source(1101).equals(driver.playing()), 5000));
        // with repeat off the next episode follows at the end
        repeat.performClick();
        assertTrue(driver.runUntil(() -> !repeat.isSelected(), 5000));
        // With repeat off, the end of the 3-second episode must lead to 1102 within 10 seconds.
        assertTrue(driver.serveUntil(() -> source(1102).equals(driver.playing()), 10000));
    }

    @Test
    public void subscriptionsPageFromMyTabListsTheFollowedPodcastsOfTheSession() {
        // logged in as the app's social sign-in does: the server's answer is stored as the session
        com.evroren.recradio.data.model.auth.AuthResponse response = app.data.remote.AuthRepository.InstanceHolder.instance
                .authenticate(com.evroren.recradio.data.model.auth.AuthTypeEnum.VK, "subs", null, "token-subs").blockingGet();
        // Signs in as user subs, whose server favorites are checked below.
        assertEquals("", app.util.AppUtils.storeAuthSession(com.evroren.recradio.data.model.auth.AuthTypeEnum.VK, response));
        Activity main = podcastsTab();
        // follow, mirrored to the server
        cardOf(main, "Test Podcast Two").findViewById(R.id.follow).performClick();
        // Following "Test Podcast Two" must put podcast 12 in the server list of subs.
        assertTrue(driver.runUntil(() -> StationServer.favorites("subs", "podcasts").equals(java.util.Collections.singletonList(12L)), 10000));
        main.findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> driver.shows("Podcast subscriptions"), 10000));
        AppDriver.clickText(main, "Podcast subscriptions");
        // The page must list only the followed podcast, without "Test Podcast One" and without the
        // my tab's Records header. On failure, the shown texts become the message.
        boolean page = driver.runUntil(() -> driver.shows("Test Podcast Two") && !driver.shows("Test Podcast One") && !driver.shows("Records"), 10000);
        assertTrue(AppDriver.texts(main).toString(), page);
        // unfollow here leaves no subscription
        cardOf(main, "Test Podcast Two").findViewById(R.id.follow).performClick();
        // Unfollowing on this page must empty the server list and drop the card from the page.
        assertTrue(driver.runUntil(() -> StationServer.favorites("subs", "podcasts").isEmpty()
                && !driver.shows("Test Podcast Two"), 10000));
    }
}
