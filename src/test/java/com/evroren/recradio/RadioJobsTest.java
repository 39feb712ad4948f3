/*
 * Tests of the radio tab and the station player that drive the real app through AppDriver. Each
 * test starts from a fresh launch in setUp and keeps the launched activity in main. Taps go
 * through views found by their text, and the test then waits until the data source the driver
 * reports as playing equals a stream URL built by stream(). The checks cover phone calls, pause,
 * stop, bitrate, the headset, filters, favorites and recently listened tracks. After each test,
 * tearDown stops the shared PlaylistManager, so the next test starts with nothing playing.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.playback.player.BitrateSettings;
import app.playback.player.PlaylistManager;
import app.radio.channels.stations.StationsFragment;
import app.radio.channels.stations.StationsPresenter;

import com.evroren.recradio.activity.login.LoginActivity;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.black.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StationServer;

/**
 * The radio tab, playback and the station player, from the app's start.
 * The playback singletons live as long as the test JVM, so each test stops playback at its end;
 * they register the phone listener with the telephony service of the first App, so the call test
 * runs first (names sort).
 */
@RunWith(StationTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RadioJobsTest {

    private AppDriver driver;
    private Activity main;

    /**
     * Runs before every test, so each test gets its own driver and launch; the two fields are only
     * valid after this method.
     */
    @Before
    public void setUp() {
        // Every source the app opens plays for an hour.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // The media info provider is set first, so every player the launch creates already reports
        // a one-hour length, and no stream ends while a test is waiting on it.
        driver = new AppDriver();
        main = driver.launch();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "One") != null, 60000));
        // main is read again from the top once station One shows, so later lookups use the
        // activity that holds the station grid, whatever launch returned.
        main = driver.top();
    }

    @After
    public void tearDown() {
        // The stop goes through the shared PlaylistManager. The wait's result is not asserted, so
        // a slow stop cannot fail a test that has already passed.
        PlaylistManager.InstanceHolder.INSTANCE.invokeStop();
        driver.serveUntil(() -> driver.playing() == null, 5000);
    }

    /**
     * Builds the source a station's stream is expected to play from. The trailing slash of the
     * base URL is cut so the join has a single slash; for id 2 and "128" the result ends in
     * "/media/station-2-128.wav".
     */
    private static DataSource stream(int id, String bitrate) {
        return DataSource.toDataSource(StationServer.baseUrl().replaceAll("/$", "")
                + "/media/station-" + id + "-" + bitrate + ".wav");
    }

    /** Taps the cell of the station with the given short title (the first page showing it). */
    private void tapStation(String title) {
        // viewWithText finds the title; its parent is the station cell, and the tap goes to that
        // cell's click_view.
        View cell = (View) AppDriver.viewWithText(driver.top(), title).getParent();
        cell.findViewById(R.id.click_view).performClick();
    }

    /** Selects a tab of the radio tab's pager (the tab view is the title's parent). */
    private void tab(String title) {
        ((View) AppDriver.viewWithText(main, title).getParent()).performClick();
    }

    /**
     * True as soon as any player the driver tracks is in PAUSED; false when there are no players,
     * so "nothing plays and nothing paused" means the stream was stopped, not paused.
     */
    private boolean paused() {
        for (ShadowMediaPlayer p : driver.players) {
            if (p.getState() == ShadowMediaPlayer.State.PAUSED) {
                return true;
            }
        }
        return false;
    }

    private void playStation(int id, String title) {
        // Playback counts as started only when the 128 stream of that id is the one playing,
        // within 15 s.
        tapStation(title);
        assertTrue(driver.serveUntil(() -> stream(id, "128").equals(driver.playing()), 15000));
    }

    /** Plays station Two and opens the station player from the play button, once its tracks show. */
    private Activity openStationPlayer() {
        // The station player is returned only after the track list has loaded ("Louder Song"), so
        // callers can tap tracks at once.
        playStation(2, "Two");
        main.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof PlayerActivity
                && AppDriver.texts(driver.top()).contains("Louder Song"), 10000));
        return driver.top();
    }

    private List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** The stations page of the radio tab at the given position (0 all, 1 styles, 2 favorites), or null. */
    private StationsFragment page(int position) {
        // Searches two levels of fragments, because the station pages are children of the radio
        // tab's fragment. Each page is classified by its presenter: isFavorite wins over hasTags,
        // so a favorites page with tags still counts as 2, and a page with neither flag is 0. The
        // first match is returned.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof StationsFragment) {
                    StationsPresenter p = (StationsPresenter) ((StationsFragment) child).presenter;
                    int kind = p.isFavorite ? 2 : p.hasTags ? 1 : 0;
                    if (kind == position) {
                        return (StationsFragment) child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects non-empty TextViews depth-first. Visibility is checked on each text view itself
     * only, so text inside a hidden container is still collected.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void aRingingPhonePausesAndIdleResumes() {
        // Runs first in name order, because the phone listener is registered with the telephony
        // service of the first App.
        playStation(1, "One");
        TelephonyManager tm = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // The stream stops while the phone rings, the ring tone taking the audio focus or not.
        assertTrue(driver.serveUntil(() -> driver.playing() == null && !paused(), 5000));
        AudioManager am = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // Sends the listener of the app's last focus request the transient loss a ring tone could
        // cause, so the call states that follow are tested with the focus already lost.
        shadowOf(am).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // Answered: nothing plays during the call.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Waits 1.5 s of served time during the call, then checks that nothing has started again.
        driver.serveFor(1500);
        assertNull(driver.playing());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // The call ending resumes the same station at the same bitrate.
        assertTrue(driver.serveUntil(() -> stream(1, "128").equals(driver.playing()), 10000));
    }

    @Test
    public void tapOnStationPlaysItsStreamWithNotification() {
        playStation(2, "Two");
        List<Notification> shown = notifications();
        // Exactly one notification means playback did not post a second one.
        assertEquals(1, shown.size());
        assertEquals("channel_radio", shown.get(0).getChannelId());
    }

    @Test
    public void pauseResumeStopAndTapOnCurrentStationStops() {
        playStation(2, "Two");
        PlaylistManager manager = PlaylistManager.InstanceHolder.INSTANCE;
        // invokePausePlay toggles: the first call pauses, and the second resumes the same stream.
        manager.invokePausePlay();
        assertTrue(driver.serveUntil(this::paused, 5000));
        manager.invokePausePlay();
        assertTrue(driver.serveUntil(() -> stream(2, "128").equals(driver.playing()), 5000));
        manager.invokeStop();
        // A stop must also remove the playback notification.
        assertTrue(driver.serveUntil(() -> driver.playing() == null && notifications().isEmpty(), 5000));
        playStation(3, "Three");
        // A tap on the station that is already playing stops it, and does not restart it.
        tapStation("Three");
        assertTrue(driver.serveUntil(() -> driver.playing() == null, 5000));
    }

    @Test
    public void bitrateChangeRestartsThePlayingStream() {
        playStation(1, "One");
        // what the stream quality buttons of the profile call
        BitrateSettings.InstanceHolder.INSTANCE.setBitrate(0);
        // Bitrate setting 0 is expected to switch the playing stream to its "64" URL.
        assertTrue(driver.serveUntil(() -> stream(1, "64").equals(driver.playing()), 10000));
    }

    @Test
    public void headsetUnplugStops() {
        playStation(1, "One");
        // Headset state 0 means unplugged, and that alone must stop playback.
        main.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        assertTrue(driver.serveUntil(() -> driver.playing() == null, 5000));
    }

    @Test
    public void tagsAndSearchFilterTheGridAndTapPlaysFromTheFilteredList() {
        AppDriver.clickText(main, "Styles");
        assertTrue(driver.runUntil(() -> page(1) != null, 5000));
        View styles = page(1).getView();
        // The assertion message carries the page's texts, so a failure shows what the page held.
        assertTrue(texts(styles).toString(), driver.runUntil(() -> texts(styles).contains("Rock"), 20000));
        // the pages that opened together saved what they loaded: each style and station once
        driver.run(1000);
        // Each of these counts must be exactly 1.
        assertEquals(texts(styles).toString(), 1, java.util.Collections.frequency(texts(styles), "Pop"));
        assertEquals(texts(page(0).getView()).toString(), 1, java.util.Collections.frequency(texts(page(0).getView()), "One"));
        // Tapping the Rock style filters the styles page: One leaves it and Two stays.
        AppDriver.clickText(main, "Rock");
        assertTrue(driver.runUntil(() -> !texts(styles).contains("One"), 5000));
        assertTrue(texts(styles).contains("Two"));
        AppDriver.clickText(main, "Search");
        driver.run(300);
        // The search field belongs to the collapsing parent fragment of the pages, so text typed
        // into it filters the all page (position 0).
        EditText search = ((com.evroren.recradio.common.collapse.BaseCollapsingFragment) page(1).getParentFragment()).search;
        search.setText("thr");
        View all = page(0).getView();
        assertTrue(driver.runUntil(() -> texts(all).contains("Three") && !texts(all).contains("One"), 5000));
        tapStation("Three");
        assertTrue(driver.serveUntil(() -> stream(3, "128").equals(driver.playing()), 15000));
        // The playlist is built from the filtered list, so with only Three matching "thr" it holds
        // one item.
        assertEquals(1, PlaylistManager.InstanceHolder.INSTANCE.getPlaylist().size());
    }

    @Test
    public void favoritesPageWithoutSessionShowsLoginRow() {
        tab("Favorites");
        // The row is looked for inside the favorites page, because pages of a pager share ids.
        assertTrue(driver.runUntil(() -> page(2) != null
                && page(2).getView().findViewById(R.id.login_register) != null, 5000));
        View favorites = page(2).getView();
        favorites.findViewById(R.id.login_register).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity, 5000));
    }

    @Test
    public void stationPlayerShowsTheStationAndItsTracksAndOpensTheTimer() {
        playStation(2, "Two");
        main.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof PlayerActivity
                && AppDriver.texts(driver.top()).toString().contains("Test Radio Two"), 10000));
        Activity player = driver.top();
        // the popular tracks of the station's info from the server
        assertTrue(driver.serveUntil(() -> AppDriver.texts(player).contains("Louder Song") && driver.shows("History"), 10000));
        // the history rows tell how long ago each track played
        AppDriver.clickText(player, "History");
        // The pattern accepts both "1 minute ago" and "5 minutes ago".
        assertTrue(AppDriver.texts(player).toString(), driver.serveUntil(() -> AppDriver.texts(player).stream()
                .anyMatch(t -> t.matches("\\d+ minutes? ago")), 10000));
        player.findViewById(R.id.timer).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof com.evroren.recradio.activity.timer.TimerActivity, 5000));
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() == player, 5000));
        player.findViewById(R.id.close).performClick();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));
    }

    @Test
    public void stationPlayerPagerFollowsAndSwipesFavoriteToggles() {
        Activity player = openStationPlayer();
        androidx.viewpager.widget.ViewPager pager = player.findViewById(R.id.view_pager);
        // Station Two sits at index 1 of the player's pager, so index 2 below is station Three,
        // whose stream must start.
        assertEquals(1, pager.getCurrentItem());
        View favorite = player.findViewById(R.id.favorite);
        // The favorite state is not fixed when a test starts, so it is read first. The "added"
        // dialog is expected only when the tap turned the favorite on, and it is dismissed so
        // later steps are not blocked.
        boolean was = favorite.isSelected();
        favorite.performClick();
        assertTrue(driver.runUntil(() -> favorite.isSelected() != was, 5000));
        if (!was) {
            String added = player.getString(R.string.favorites_station_added);
            assertTrue(driver.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(added), 5000));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        }
        pager.setCurrentItem(2, false);
        assertTrue(driver.serveUntil(() -> stream(3, "128").equals(driver.playing()), 10000));
    }

    @Test
    public void recentlyListenedStoresAPlayedTrackListsSearchesAndPlaysIt() {
        // The track is tapped in the station player and left to play for 7 s of served time before
        // the player closes.
        AppDriver.clickText(openStationPlayer(), "Louder Song");
        driver.serveFor(7000);
        driver.top().findViewById(R.id.close).performClick();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));
        PlaylistManager.InstanceHolder.INSTANCE.invokeStop();
        // Playback is stopped first, so the later wait for something playing can only pass through
        // the tap in the recent list.
        assertTrue(driver.serveUntil(() -> driver.playing() == null, 5000));
        main.findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Recently listened") != null, 5000));
        AppDriver.clickText(main, "Recently listened");
        assertTrue(AppDriver.texts(main).toString(), driver.runUntil(() -> AppDriver.texts(main).contains("Louder Song"), 10000));
        main.findViewById(R.id.search_icon).performClick();
        driver.run(300);
        // Searches the child fragments for the recent tracks page to reach its search field.
        // "louder" keeps the track so it can be played, and "zzz" must remove it from the list.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof app.ui.recent.tracks.RecentTracksFragment) {
                    EditText search = ((com.evroren.recradio.common.collapse.BaseCollapsingFragment) c).search;
                    search.setText("louder");
                    driver.run(1000);
                    AppDriver.clickText(main, "Louder Song");
                    assertTrue(driver.serveUntil(() -> driver.playing() != null, 10000));
                    search.setText("zzz");
                    assertTrue(driver.runUntil(() -> !AppDriver.texts(main).contains("Louder Song"), 5000));
                }
            }
        }
    }
}
