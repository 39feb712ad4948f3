/*
 * Checks the app's data layer end to end: each test launches the app with AppDriver and waits
 * until the station One is shown, then inspects Room tables, the meta cache, the legacy favorites
 * table and what StationServer recorded. Room reads go through io on a worker thread, and the
 * database comes from RadioRoomDatabase.getInstance with the application context. Screen steps use
 * AppDriver to tap tabs and texts, and await blocks until the expected text or server state
 * appears.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.data.dao.PodcastDaoImpl;
import app.data.dao.PodcastTrackDaoImpl;
import app.data.dao.RecentlyListenedTrackDaoImpl;
import app.data.dao.TicketDaoImpl;
import app.data.remote.AuthRepository;
import app.favorite.sync.FavoritesDatabase;
import app.playback.player.MetaTrackCache;
import app.recenttracks.RecentTracksRepositoryImpl;
import app.util.AppUtils;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.StationServer;

/**
 * The data layer against the server stand-in, from the app's start.
 */
@RunWith(StationTestRunner.class)
public class DataJobsTest {

    /**
     * Created in setUp, so every test launches the app afresh.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.launch();
        // Waits up to 40 s for the station list to show One before any test reads the database.
        driver.await(() -> driver.shows("One"), 40000);
    }

    /** Room may not be read on the main thread: reads run on a worker, as the app's do. */
    private static <T> T io(Callable<T> read) throws Exception {
        // Each call makes a new single-thread executor and blocks on the result; an exception from
        // the read is rethrown wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static RadioRoomDatabase db() {
        return RadioRoomDatabase.getInstance(App.appContext);
    }

    /** Job 1: stations and tags come from the server into Room and are shown from there. */
    @Test
    public void stationsAndTagsLoadIntoRoomAndShow() throws Exception {
        // The four stations from the server are stored in Room; the Styles tab then lists the tags
        // Pop, Rock and Talk.
        assertEquals(4, (int) io(() -> db().stationDao().getAllStations().size()));
        AppDriver.clickText(driver.top(), "Styles");
        driver.await(() -> driver.shows("Pop") && driver.shows("Rock") && driver.shows("Talk"), 5000);
    }

    /** Job 2: the meta of the current tracks is fetched at start and again every 10 s. */
    @Test
    public void metaOfCurrentTracksIsPolledEveryTenSeconds() {
        // Counts cache updates through a listener; two updates within 30 s cover the fetch at
        // start plus at least one later poll.
        AtomicInteger updates = new AtomicInteger();
        MetaTrackCache.MetaUpdateListener listener = updates::incrementAndGet;
        MetaTrackCache.InstanceHolder.INSTANCE.listeners.add(listener);
        driver.await(() -> updates.get() >= 2, 30000);
        // The meta for key 1 must hold one of the three songs the server provides.
        MetaTrack meta = MetaTrackCache.InstanceHolder.INSTANCE.getTrack(1);
        assertTrue(Arrays.asList("First Song", "Second Song", "Third Song").contains(meta.getTrack().getSong()));
        // Removes the listener so it does not outlive the test.
        MetaTrackCache.InstanceHolder.INSTANCE.listeners.remove(listener);
    }

    /** Job 5: at session start the old favorites table is moved to the server and dropped. */
    @Test
    public void legacyFavoritesMoveToTheServerAtLogin() throws Exception {
        // Fills the legacy favorites table with two track rows and one show row, distinguished by
        // content_type.
        FavoritesDatabase legacy = new FavoritesDatabase(App.appContext);
        SQLiteDatabase sql = legacy.getWritableDatabase();
        for (String[] row : new String[][]{{"Old Track", "track"}, {"Old Show", "show"}, {"Older Track", "track"}}) {
            ContentValues values = new ContentValues();
            values.put("song", row[0]);
            values.put("title", "Old Artist");
            values.put("link", "http://old.example/" + row[0].replace(' ', '-'));
            values.put("image600", "http://old.example/cover.png");
            values.put("content_type", row[1]);
            sql.insert("favorites", null, values);
        }
        legacy.close();
        // Authenticating and storing the session starts the migration; blockingGet waits for the
        // server's response.
        AuthResponse response = AuthRepository.InstanceHolder.instance
                .authenticate(AuthTypeEnum.VK, "legacy", null, "token").blockingGet();
        AppUtils.storeAuthSession(AuthTypeEnum.VK, response);
        // Tracks arrive in reverse insertion order (Older Track before Old Track) and the show
        // goes to podcast_tracks; afterwards the legacy table is dropped.
        driver.await(() -> StationServer.migrated("legacy", "tracks").size() == 2
                && StationServer.migrated("legacy", "podcast_tracks").size() == 1, 10000);
        assertEquals(Arrays.asList("Older Track", "Old Track"), StationServer.migrated("legacy", "tracks"));
        assertEquals(Arrays.asList("Old Show"), StationServer.migrated("legacy", "podcast_tracks"));
        driver.await(() -> !new FavoritesDatabase(App.appContext).tableExists(), 5000);
    }

    /** Job 6: podcasts, podcast tracks and tickets are cached in Room; recent tracks keep the newest 100. */
    @Test
    public void cachesSaveAndReadBack() throws Exception {
        Activity main = driver.top();
        // The music tab caches two podcasts; opening Test Podcast One caches its three episodes
        // under podcast id 11.
        main.findViewById(R.id.tabbar_music).performClick();
        driver.await(() -> driver.shows("Test Podcast Two"), 10000);
        assertEquals(2, (int) io(() -> ((PodcastDaoImpl) db().podcastDao()).getPodcasts().size()));
        AppDriver.clickText(main, "Test Podcast One");
        driver.await(() -> driver.shows("Episode 3"), 10000);
        assertEquals(3, (int) io(() -> ((PodcastTrackDaoImpl) db().podcastTrackDao()).getByPodcastId(11).size()));
        main.onBackPressed();
        // The events tab caches three tickets in Room.
        main.findViewById(R.id.tabbar_events).performClick();
        driver.await(() -> driver.shows("Test Concert"), 10000);
        assertEquals(3, (int) io(() -> ((TicketDaoImpl) db().ticketDao()).getAllTickets().size()));

        RecentTracksRepositoryImpl recent = new RecentTracksRepositoryImpl(App.appContext);
        // Adds tracks 1 to 105, then 105 again: the dao keeps 100, newest first, so 105 is at
        // index 0 and 6 at index 99 (1 to 5 dropped), and index 1 not being 105 shows the repeat
        // is not stored twice.
        List<RecentlyListenedTrack> kept = io(() -> {
            for (int i = 1; i <= 105; i++) {
                Track track = new Track();
                track.setId(i);
                track.setSong("Song " + i);
                recent.addRecentTrack(new RecentlyListenedTrack(track));
            }
            recent.addRecentTrack(new RecentlyListenedTrack(track(105)));
            return ((RecentlyListenedTrackDaoImpl) recent.dao).getAll();
        });
        assertEquals(100, kept.size());
        assertEquals(105, kept.get(0).getId());
        assertEquals(6, kept.get(99).getId());
        assertFalse(kept.get(1).getId() == 105);
    }

    /**
     * A track carrying only an id, used to re-add an already stored track.
     */
    private static Track track(long id) {
        Track track = new Track();
        track.setId(id);
        return track;
    }
}
