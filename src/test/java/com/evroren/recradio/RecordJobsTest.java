/*
 * Drives the whole app from its launch to test recording, the records list and playing a record.
 * Before each test a new driver launches the app and waits for station "One", and that main
 * activity is what the tests click on. One test records the playing stream from the player's rec
 * button once the storage permission is granted. The others put record files into the records
 * directory, open the list from the my tab, then play and delete a record from its row or from the
 * player's more sheet.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.playback.PlaybackManager;
import app.timer2.PermissionRequest;
import app.timer2.TickTimer;

import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.records.Record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;


/** Recording a stream, the records list and a record in the tracks player, from the app's start. */
@RunWith(StationTestRunner.class)
public class RecordJobsTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts with its own
     * driver and app launch.
     */
    private final AppDriver driver = new AppDriver();
    private Activity main;

    @Before
    public void setUp() {
        // Every media source is given a duration of 600000 ms and no preparation delay, so any
        // record or stream can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        driver.launch();
        // The main activity is only kept once the station list has loaded, which is when the text
        // "One" can be found.
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "One") != null, 60000));
        main = driver.top();
    }

    private static BasePlaylistUnit current() {
        return PlaybackManager.getInstance().getCurrentUnit();
    }

    private static String source(String url) {
        return DataSource.toDataSource(url).toString();
    }

    /**
     * listFiles returns null when the directory is missing or cannot be read, so an empty array is
     * returned and callers can rely on length.
     */
    private static File[] records() {
        File[] files = PermissionRequest.getRecordsDir(RuntimeEnvironment.getApplication()).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * The part of the name before " - " is the title the records list is later expected to show,
     * so "first - ..." appears as "first".
     */
    private static File makeRecord(String name) throws IOException {
        File file = new File(PermissionRequest.getRecordsDir(RuntimeEnvironment.getApplication()), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1000 zero bytes give the file a non-zero length; the content is never read here.
            out.write(new byte[1000]);
        }
        return file;
    }

    /** Answers the last permission request of the activity as the user would, granting it. */
    private static int grantLastRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission is granted on the application first, so a later permission check inside
        // the activity also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Masking keeps only the low 16 bits of the request code, so the result can be compared
        // with the plain code the app asked with.
        return request.requestCode & 0xffff;
    }

    /**
     * Station "Two" is started from its row, the player is opened through the play button, and
     * then the rec button is pressed.
     */
    @Test
    public void recButtonRecordsThePlayingStreamUntilItEnds() {
        ((View) AppDriver.viewWithText(main, "Two").getParent()).findViewById(R.id.click_view).performClick();
        assertTrue(driver.serveUntil(() -> driver.playing() != null, 20000));
        main.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof PlayerActivity, 10000));
        Activity player = driver.top();
        driver.serveFor(1000);
        player.findViewById(R.id.view_rec).performClick();
        // Pressing rec must first ask for the external storage permission; the recording only
        // starts after the grant.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(player).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(3001, grantLastRequest(player));
        // The timer's running flag turns true once recording has begun.
        assertTrue(driver.serveUntil(() -> TickTimer.InstanceHolder.INSTANCE.running, 10000));
        // the stream ends: the record file holds all of it and the finished message shows
        assertTrue(driver.serveUntil(() -> !TickTimer.InstanceHolder.INSTANCE.running
                && AppDriver.viewWithText(player, "Recording finished") != null, 20000));
        File[] files = records();
        assertEquals(1, files.length);
        // the whole served stream (a WAV of 44 + 32000 bytes) went into the station's record file
        assertEquals(32044, files[0].length());
        // Station "Two"'s record file is expected to be named with the title "second".
        assertTrue(files[0].getName().startsWith("second - "));
    }

    /** Opens the records screen from the my tab, granting the storage permission when asked. */
    private void openRecords() {
        main.findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "Records") != null, 10000));
        AppDriver.clickText(main, "Records");
        driver.run(500);
        // Nothing was asked for when the permission was already granted, so the grant only happens
        // if a request was made.
        if (shadowOf(main).getLastRequestedPermission() != null) {
            assertEquals(3001, grantLastRequest(main));
        }
    }

    /**
     * Walks up from the title text to the first ancestor holding a more button; the title must be
     * on screen, or the walk fails.
     */
    private View rowOf(String title) {
        View row = AppDriver.viewWithText(main, title);
        while (row.findViewById(R.id.more) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void recordsScreenListsPlaysAndDeletesARecord() throws IOException {
        File first = makeRecord("first - 16.12.26 10-00-00.mp3");
        makeRecord("second - 16.12.26 11-00-00.mp3");
        openRecords();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "first") != null
                && AppDriver.viewWithText(main, "second") != null, 20000));
        rowOf("first").findViewById(R.id.click_view).performClick();
        assertTrue(driver.serveUntil(() -> driver.playing() != null && current() instanceof Record
                && first.getPath().equals(((Record) current()).filePath), 10000));
        // Playing one record puts both records in the directory into the playlist, hence 2.
        assertEquals(2, app.playback.player.PlaylistManager.InstanceHolder.INSTANCE.getPlaylist().size());
        rowOf("first").findViewById(R.id.more).performClick();
        driver.run(300);
        AppDriver.clickInDialog("Delete");
        // Deleting the record that is playing must stop playback and remove its row, while the
        // other record stays listed.
        assertTrue(driver.serveUntil(() -> driver.playing() == null && AppDriver.viewWithText(main, "first") == null, 10000));
        assertFalse(first.exists());
        assertTrue(AppDriver.viewWithText(main, "second") != null);
    }

    @Test
    public void recordInTracksPlayerIsDeletedFromItsMoreSheet() throws IOException {
        // The record is deleted here through the more sheet of the full player rather than the
        // list row.
        File record = makeRecord("third - 16.12.26 12-00-00.mp3");
        openRecords();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(main, "third") != null, 20000));
        rowOf("third").findViewById(R.id.click_view).performClick();
        assertTrue(driver.serveUntil(() -> driver.playing() != null, 10000));
        main.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof PlayerActivity, 10000));
        Activity player = driver.top();
        driver.serveFor(1000);
        player.findViewById(R.id.more).performClick();
        driver.run(300);
        AppDriver.clickInDialog("Delete");
        assertTrue(driver.serveUntil(() -> !record.exists() && driver.playing() == null, 10000));
    }
}
