/*
 * Drives the my tab and the favorites features through the running app, while the server keeps
 * each user's favorites in lists that the checks read back through StationServer.favorites. setUp
 * launches the app, waits for the first screen and logs out, because the app's singletons carry
 * state from test to test. login() then authenticates through AuthRepository and stores the
 * session. Favorites change in three ways: on the server before login, through taps in lists and
 * action sheets, and through setFavorite on model objects. Each test waits for the change on
 * screen and on the server. The h1600dp qualifier gives a tall screen, so more list rows are laid
 * out and can be found by their text.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.data.remote.AuthRepository;
import app.util.AppUtils;
import app.viewmodel.session.SessionRepository;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.model.stations.Station;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StationServer;

/**
 * The my tab and favorites, from the app's start, against the server stand-in.
 */
@RunWith(StationTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyTabJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.launch();
        // Waits until the first screen shows "One", so the app has finished starting before the
        // session is cleared.
        driver.await(() -> driver.shows("One"), 40000);
        // The app's singletons outlive a test in this JVM: start each one logged out and empty.
        SessionRepository.InstanceHolder.instance.logout();
        // Gives the logout half a second to reach the screens before the test body runs.
        driver.run(500);
    }

    /** Logs in as the app's social sign-in does: the server's answer is stored as the session. */
    private void login(String vkUserId) {
        // blockingGet waits for the server's answer, so the session is stored only after
        // authentication finished. The same user id string names that user's favorites lists in
        // StationServer.addFavorites and favorites.
        AuthResponse response = AuthRepository.InstanceHolder.instance
                .authenticate(AuthTypeEnum.VK, vkUserId, null, "token-" + vkUserId).blockingGet();
        // The short run afterwards lets the screens that observe the session update.
        assertEquals("", AppUtils.storeAuthSession(AuthTypeEnum.VK, response));
        driver.run(300);
    }

    private boolean topIs(String name) {
        return driver.top().getClass().getSimpleName().equals(name);
    }

    private Activity myTab() {
        driver.top().findViewById(R.id.tabbar_my_record).performClick();
        driver.await(() -> driver.shows("Recently listened"), 5000);
        return driver.top();
    }

    private void back(Activity main) {
        main.onBackPressed();
        driver.run(500);
    }

    /** Taps an entry of the action sheet that is showing. */
    private void tapSheet(String text) {
        // clickInDialog looks for the entry's text in the dialog that is showing, and the 300 ms
        // run lets the chosen action start.
        AppDriver.clickInDialog(text);
        driver.run(300);
    }

    /** Job 1: rows from Room and the session, the login row, the headers that open their screens. */
    @Test
    public void myTabShowsLoginRowOrFavoritesAndItsHeadersOpenTheirScreens() {
        Activity main = myTab();
        // Logged out, the tab shows the login row and the Records header but no favorite stations
        // section.
        assertTrue(driver.shows("Log in") && driver.shows("Records") && !driver.shows("Favorite stations"));
        AppDriver.clickText(main, "Log in");
        driver.await(() -> topIs("LoginActivity"), 5000);
        // The login screen is closed directly, so the tab stays logged out until login() below.
        driver.top().finish();
        driver.run(500);

        // Station 3 is put on the server as a favorite of user my-rows before login, and its row
        // must appear only after the session starts.
        StationServer.addFavorites("my-rows", "stations", 3);
        login("my-rows");
        driver.await(() -> driver.shows("Favorite stations") && driver.shows("Test Radio Three") && !driver.shows("Log in"), 10000);
        // a horizontal item plays
        String stream = StationServer.baseUrl() + "media/station-3-128.wav";
        // ShadowMediaPlayer has to know a data source before it can prepare it. Here the station
        // stream gets one hour, 3,600,000 ms, so it is still playing during the check.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
        // The create listener is set before the tap, so the player the tap creates is captured in
        // players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ((View) AppDriver.viewWithText(main, "Test Radio Three").getParent()).findViewById(R.id.click_view).performClick();
        // Passes only once a captured player has started on exactly this stream's URL. A failure
        // gets its own message naming the stream.
        if (!driver.serveUntil(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                && p.getDataSource().equals(DataSource.toDataSource(stream))), 10000)) {
            throw new AssertionError("not playing " + stream);
        }
        AppDriver.clickText(main, "Favorite stations");
        // The "Favorite stations" header must open a Channels screen that lists the favorite
        // station "Three".
        driver.await(() -> driver.shows("Channels") && driver.shows("Three"), 5000);
        back(main);
        AppDriver.clickText(main, "Recently listened");
        // Either empty-state text is accepted for the recently listened screen.
        driver.await(() -> driver.shows("No recently listened tracks") || driver.shows("Nothing listened yet"), 5000);
        back(main);
        // The go_to_premium button must bring PremiumActivity to the top.
        main.findViewById(R.id.go_to_premium).performClick();
        driver.await(() -> topIs("PremiumActivity"), 5000);
    }

    /** Job 2: the favorites screen pages, search, a tap plays, removing drops the row. */
    @Test
    public void favoritesScreenSearchesPlaysAndRemoves() {
        // User fav-screen has tracks 101 and 102 and one podcast track on the server; the list
        // must show them as "First Song" and "Second Song".
        StationServer.addFavorites("fav-screen", "tracks", 101, 102);
        StationServer.addFavorites("fav-screen", "podcast_tracks", 1101);
        login("fav-screen");
        Activity main = myTab();
        driver.await(() -> driver.shows("Favorite tracks"), 10000);
        AppDriver.clickText(main, "Favorite tracks");
        driver.await(() -> driver.shows("First Song") && driver.shows("Second Song"), 10000);
        // The search icon opens the search field, and the 500 ms run lets it appear before text is
        // typed into it.
        main.findViewById(R.id.search_icon).performClick();
        driver.run(500);
        ((EditText) main.findViewById(R.id.search)).setText("second");
        // Lower-case "second" must still match "Second Song" and must drop "First Song".
        driver.await(() -> !driver.shows("First Song") && driver.shows("Second Song"), 5000);
        String song = StationServer.baseUrl() + "media/track-102.wav";
        // Track 102's file gets one minute of media info so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AppDriver.clickText(main, "Second Song");
        if (!driver.serveUntil(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                && p.getDataSource().equals(DataSource.toDataSource(song))), 10000)) {
            throw new AssertionError("not playing " + song);
        }
        // Closing the search must bring back the full list with "First Song".
        main.findViewById(R.id.search_back).performClick();
        driver.await(() -> driver.shows("First Song"), 5000);
        View row = AppDriver.viewWithText(main, "First Song");
        // Climbs from the title to the first ancestor that contains a more button, which is that
        // song's row.
        while (row.findViewById(R.id.more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.more).performClick();
        driver.run(300);
        tapSheet(main.getString(R.string.remove_from_favorites_button));
        // Removing must drop the row on screen and also from the server's list for fav-screen,
        // leaving only 102.
        driver.await(() -> !driver.shows("First Song") && driver.shows("Second Song"), 5000);
        driver.await(() -> StationServer.favorites("fav-screen", "tracks").equals(Collections.singletonList(102L)), 5000);
    }

    /** Job 3: favorites added and removed in the lists show at once everywhere and reach the server. */
    @Test
    public void favoritesAddedAndRemovedShowEverywhereAndReachTheServer() {
        login("add-remove");
        Activity main = driver.top();
        // podcast: follow in the podcasts tab
        main.findViewById(R.id.tabbar_music).performClick();
        driver.await(() -> driver.shows("Test Podcast Two"), 10000);
        View card = AppDriver.viewWithText(main, "Test Podcast Two");
        // Climbs to the podcast's card, so the follow button of this card and not another one is
        // tapped.
        while (card.getId() != R.id.card_view) {
            card = (View) card.getParent();
        }
        // Following "Test Podcast Two" must put podcast 12 on the server.
        card.findViewById(R.id.follow).performClick();
        // podcast track: the options of a track on the podcast screen
        AppDriver.clickText(main, "Test Podcast One");
        driver.await(() -> driver.shows("Episode 2"), 10000);
        View row = AppDriver.viewWithText(main, "Episode 2");
        while (row.findViewById(R.id.more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.more).performClick();
        driver.run(300);
        // Adding "Episode 2" from the sheet must put podcast track 1102 on the server.
        tapSheet(main.getString(R.string.add_to_favorites_button));
        // station and track: the toggles of the player call these
        Station station = new Station();
        station.setId(2);
        station.setFavorite(true);
        Track track = new Track();
        track.setId(105);
        track.setSong("Louder Song");
        track.setArtist("Test Band E");
        track.setFavorite(true);
        // Waits up to 10 seconds until each of the four server lists for add-remove holds exactly
        // its one expected id.
        driver.await(() -> StationServer.favorites("add-remove", "podcasts").equals(Collections.singletonList(12L))
                && StationServer.favorites("add-remove", "podcast_tracks").equals(Collections.singletonList(1102L))
                && StationServer.favorites("add-remove", "stations").equals(Collections.singletonList(2L))
                && StationServer.favorites("add-remove", "tracks").equals(Collections.singletonList(105L)), 10000);
        // A fresh PodcastTrack given only the id 1102 must report favorite, which shows that the
        // add from the sheet is visible to other objects for the same track.
        PodcastTrack episode = new PodcastTrack();
        episode.setId(1102);
        assertTrue(episode.isFavorite());
        // Back leaves the podcast screen before the my tab is opened.
        back(main);
        myTab();
        driver.await(() -> driver.shows("Test Radio Two") && driver.shows("Louder Song") && driver.shows("Episode 2"), 10000);
        // Clearing the three flags must remove the rows from the my tab and empty the server's
        // station, track and podcast track lists. The followed podcast is left as it is.
        station.setFavorite(false);
        track.setFavorite(false);
        episode.setFavorite(false);
        driver.await(() -> !driver.shows("Louder Song") && !driver.shows("Episode 2"), 10000);
        driver.await(() -> StationServer.favorites("add-remove", "stations").isEmpty()
                && StationServer.favorites("add-remove", "tracks").isEmpty()
                && StationServer.favorites("add-remove", "podcast_tracks").isEmpty(), 10000);
    }

    /** Job 4: after login the server's favorites appear, pending local ones reach it, and the sync stops. */
    @Test
    public void favoritesSyncAfterLoginBothWaysAndStops() {
        // The server starts with station 1 and track 104 for user sync, while station 3 is made
        // favorite locally before any session exists.
        StationServer.addFavorites("sync", "stations", 1);
        StationServer.addFavorites("sync", "tracks", 104);
        Station station = new Station();
        station.setId(3);
        station.setFavorite(true);
        // The half second lets the local favorite settle before login.
        driver.run(500);
        login("sync");
        Activity main = myTab();
        driver.await(() -> driver.shows("Test Radio One") && driver.shows("Test Radio Three") && driver.shows("Loud Song"), 10000);
        // The server's station list must become 1 then 3: its own favorite plus the pending local
        // one, in that order.
        driver.await(() -> StationServer.favorites("sync", "stations").equals(Arrays.asList(1L, 3L)), 5000);
        // The sync counts as finished once a sync date is stored and the sync manager's
        // subscription is disposed.
        driver.await(() -> AppUtils.getDateSync(main) != null
                && app.favorites.sync.FavoritesSyncManager.SingletonHolder.INSTANCE.syncSubscription.isDisposed(), 10000);
        // The first sync's date is kept so the next sync can be told apart from it.
        String dateSync = AppUtils.getDateSync(main);
        // the screen's next start pushes and pulls again: a newer server favorite comes in
        StationServer.addFavorites("sync", "tracks", 106);
        // Leaving the my tab and coming back must sync again and bring in the new server track 106
        // as "Mixed Song".
        main.findViewById(R.id.tabbar_radio).performClick();
        driver.run(300);
        myTab();
        driver.await(() -> driver.shows("Mixed Song"), 10000);
        // The second sync must have stored a different sync date.
        assertFalse(dateSync.equals(AppUtils.getDateSync(main)));
    }

    /** Job 5: logout clears the local favorites and the recently listened tracks. */
    @Test
    public void logoutClearsFavoritesAndRecentTracks() throws Exception {
        StationServer.addFavorites("logout", "tracks", 107);
        login("logout");
        Track listened = new Track();
        listened.setId(108);
        listened.setSong("Last Song");
        // The recent track is written on a separate thread and joined, so the write has finished
        // before the tab is opened. A failure there is rethrown inside that thread.
        Thread writer = new Thread(() -> {
            try {
                new app.recenttracks.RecentTracksRepositoryImpl(App.appContext).addRecentTrack(
                        new com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack(listened));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        writer.start();
        writer.join();
        Activity main = myTab();
        // "Another Song" must come from the server's favorite 107, and "Last Song" from the recent
        // track written above.
        driver.await(() -> driver.shows("Another Song") && driver.shows("Last Song"), 10000);
        // The avatar opens the panel with the log out button, and the wait requires the button to
        // be actually shown, not just present.
        main.findViewById(R.id.avatar_image).performClick();
        driver.await(() -> main.findViewById(R.id.log_out) != null && main.findViewById(R.id.log_out).isShown(), 5000);
        main.findViewById(R.id.log_out).performClick();
        driver.run(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation may be either an AndroidX or a framework AlertDialog, so its positive
        // button is read through whichever class it is.
        View ok = confirm instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        driver.run(500);
        // Back from the account panel returns to the tab's list. The list must then show the login
        // row and neither the favorite track nor the recent one.
        back(main);
        driver.await(() -> driver.shows("Log in") && !driver.shows("Last Song") && !driver.shows("Another Song"), 10000);
        assertFalse(SessionRepository.InstanceHolder.instance.isLoggedIn());
    }
}
