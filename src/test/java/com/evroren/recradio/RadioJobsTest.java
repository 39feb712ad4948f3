package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StationServer;

/** Issue 6: the radio tab, playback and the station player, from the app's start. */
@RunWith(StationTestRunner.class)
public class RadioJobsTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private AppDriver driver;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (int id = 1; id <= 3; id++) {
            for (String bitrate : new String[]{"64", "128", "320"}) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream(id, bitrate)),
                        new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
            }
        }
        driver = new AppDriver();
        driver.launch();
        long t0 = System.currentTimeMillis();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "One") != null, 60000));
        System.out.println("DBG loaded in " + (System.currentTimeMillis() - t0));
    }

    private static String stream(int id, String bitrate) {
        return StationServer.baseUrl() + "/media/station-" + id + "-" + bitrate + ".wav";
    }

    /** Taps the cell of the station with the given short title in the radio tab. */
    private void tapStation(String title) {
        android.view.View cell = (android.view.View) AppDriver.viewWithText(driver.top(), title).getParent();
        cell.findViewById(com.evroren.recradio.black.R.id.click_view).performClick();
    }

    /** The stream the media player of the service plays now, or null. */
    private String playing() {
        for (ShadowMediaPlayer p : players) {
            if (p.getState() == ShadowMediaPlayer.State.STARTED) {
                return p.getDataSource().toString();
            }
        }
        return null;
    }

    @Test
    public void tapOnStationPlaysItsStreamWithNotification() {
        Activity main = driver.top();
        tapStation("Two");
        boolean ok = driver.serveUntil(() -> playing() != null, 10000);
        app.playback.PlaybackManager pm = app.playback.PlaybackManager.getInstance();
        System.out.println("DBG ad=" + pm.isAdPlaying + " pend=" + pm.pendingSnapshot + " state=" + app.playback.player.PlaylistManager.InstanceHolder.INSTANCE.getCurrentPlaybackState()
            + " items=" + app.playback.player.PlaylistManager.InstanceHolder.INSTANCE.items + " services=" + driver.services.keySet() + " players=" + players.size());
        for (ShadowMediaPlayer p : players) System.out.println("DBG player " + p.getState() + " " + p.getDataSource());
        assertTrue(ok);
        assertEquals(DataSource.toDataSource(stream(2, "128")).toString(), playing());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("channel_radio", shown.get(0).getChannelId());
    }
}
