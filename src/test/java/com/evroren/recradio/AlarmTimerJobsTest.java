/*
 * Checks the alarm and sleep-timer screens reached from the station player. It tests what the app
 * schedules with AlarmManager, what AlarmReceiver plays when an alarm fires or a boot broadcast
 * arrives, and when SleepTimer stops playback. Each test starts from a launched app whose radio
 * tab shows station Two, and openPlayer plays that station and opens its player. Playback is read
 * from the media players AppDriver tracks, and waits on playback use serveUntil so the app's
 * started services get their start calls. tearDown stops the playlist and waits for silence so no
 * stream carries over.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import app.playback.player.PlaylistManager;

import com.evroren.recradio.activity.alarm.AlarmActivity;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.activity.timer.TimerActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.AlarmPlaylistItem;
import com.evroren.recradio.service.AlarmReceiver;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StationServer;

/** The alarm and the sleep timer, opened from the station player. */
@RunWith(StationTestRunner.class)
public class AlarmTimerJobsTest {

    private AppDriver driver;
    private Activity main;
    private AlarmManager alarms;

    @Before
    public void setUp() {
        // Every media source reports a one-hour duration (3,600,000 ms) and no preparation delay,
        // so streams start at once and keep playing through the waits.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        driver = new AppDriver();
        driver.launch();
        // The first launch gets up to 60 seconds to show station Two on the radio tab.
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "Two") != null, 60000));
        main = driver.top();
        alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
    }

    @After
    public void tearDown() {
        // PlaylistManager is a process-wide singleton, so playback left running would carry into
        // the next test.
        PlaylistManager.InstanceHolder.INSTANCE.invokeStop();
        driver.serveUntil(() -> driver.playing() == null, 5000);
    }

    private static DataSource stream(int id) {
        // Any trailing slash of the base URL is stripped before /media/ is appended. For id 2 this
        // gives the station-2-128.wav source that playing() is compared with.
        return DataSource.toDataSource(StationServer.baseUrl().replaceAll("/$", "")
                + "/media/station-" + id + "-128.wav");
    }

    /** Plays station Two from the radio tab and opens the station player. */
    private Activity openPlayer() {
        // The cell is the parent of the text Two, and its click_view starts the station.
        View cell = (View) AppDriver.viewWithText(main, "Two").getParent();
        cell.findViewById(R.id.click_view).performClick();
        // Playback is confirmed before the play button opens the player screen.
        assertTrue(driver.serveUntil(() -> stream(2).equals(driver.playing()), 15000));
        main.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof PlayerActivity, 10000));
        driver.serveFor(500);
        return driver.top();
    }

    private Activity openAlarmScreen() {
        // Reuses the player when it is already on top, as after the alarm screen closes; otherwise
        // it plays station Two and opens the player.
        Activity player = driver.top() instanceof PlayerActivity ? driver.top() : openPlayer();
        player.findViewById(R.id.alarm).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof AlarmActivity, 5000));
        driver.run(300);
        return driver.top();
    }

    private ShadowAlarmManager.ScheduledAlarm scheduled() {
        return shadowOf(alarms).peekNextScheduledAlarm();
    }

    @Test
    public void alarmScreenSchedulesTheStationAndStops() {
        Activity screen = openAlarmScreen();
        assertEquals("Test Radio Two", ((TextView) screen.findViewById(R.id.station_name)).getText().toString());
        TimePicker picker = screen.findViewById(R.id.time_picker);
        // The picker gets the time one hour before now, a time already past today.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.HOUR_OF_DAY, -1);
        picker.setHour(past.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(past.get(Calendar.MINUTE));
        ((SwitchCompat) screen.findViewById(R.id.enable_switch)).performClick();
        driver.run(200);
        // a time already past today goes to tomorrow
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The trigger lies in the future yet keeps the picked hour and minute. For example, run at
        // 09:15, the picker gets 08:15, and the alarm falls on the next day at 08:15.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertEquals(past.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(past.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
        // The pending intent targets AlarmReceiver and carries the station prefix second for
        // station Two.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("second", shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarm_station_prefix"));
        // header back closes; opened again, the screen shows the stored alarm
        screen.findViewById(R.id.header_back).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof PlayerActivity, 5000));
        // Reopened, the screen shows the switch on and the picker at the stored hour; switching
        // off removes the scheduled alarm.
        screen = openAlarmScreen();
        SwitchCompat enabled = screen.findViewById(R.id.enable_switch);
        assertTrue(enabled.isChecked());
        assertEquals(past.get(Calendar.HOUR_OF_DAY), (int) ((TimePicker) screen.findViewById(R.id.time_picker)).getHour());
        enabled.performClick();
        driver.run(200);
        assertNull(scheduled());
    }

    @Test
    public void alarmFiresTheStoredStationOrTheAlarmSound() {
        Activity screen = openAlarmScreen();
        screen.findViewById(R.id.enable_switch).performClick();
        driver.run(200);
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled();
        screen.findViewById(R.id.header_back).performClick();
        PlaylistManager manager = PlaylistManager.InstanceHolder.INSTANCE;
        // Playback is stopped first, so the fired alarm has to start the station itself.
        manager.invokeStop();
        assertTrue(driver.serveUntil(() -> driver.playing() == null, 5000));
        // The listener count is kept to check that firing the alarm leaves the number of playlist
        // state listeners unchanged.
        int listeners = manager.stateListeners.size();

        // fireAlarm sends the stored pending intent, so AlarmReceiver gets prefix second and
        // station Two plays.
        shadowOf(alarms).fireAlarm(alarm);
        assertTrue(driver.serveUntil(() -> stream(2).equals(driver.playing()), 10000));
        // 5.5 more seconds of serving show that playback keeps going, that no alarm stays
        // scheduled, and that the scheduler counts as unset.
        driver.serveFor(5500);
        assertEquals(stream(2), driver.playing());
        assertNull(scheduled());
        assertFalse(app.alarm2.AlarmScheduler.InstanceHolder.INSTANCE.isAlarmSet());
        assertEquals(listeners, manager.stateListeners.size());

        // a station that is not there: the alarm sound plays
        manager.invokeStop();
        assertTrue(driver.serveUntil(() -> driver.playing() == null, 5000));
        // A broadcast made by hand with the prefix gone names no station, so an AlarmPlaylistItem
        // becomes the current item and plays.
        main.sendBroadcast(new Intent(main, AlarmReceiver.class).putExtra("alarm_station_prefix", "gone"));
        assertTrue(driver.serveUntil(() -> driver.playing() != null
                && manager.getCurrentItem() instanceof AlarmPlaylistItem, 10000));
    }

    @Test
    public void bootReschedulesASetAlarm() {
        Activity screen = openAlarmScreen();
        screen.findViewById(R.id.enable_switch).performClick();
        driver.run(200);
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled();
        // the reboot drops the alarms of AlarmManager
        alarms.cancel(alarm.operation);
        assertNull(scheduled());
        // Limiting the boot broadcast to the app's package delivers it to the app's own receivers.
        main.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(main.getPackageName()));
        driver.run(300);
        // Times are compared in whole minutes (milliseconds / 60000), so the seconds of the new
        // trigger may differ from the old one.
        assertEquals(alarm.triggerAtTime / 60000, scheduled().triggerAtTime / 60000);
        assertEquals("second", shadowOf(scheduled().operation).getSavedIntent().getStringExtra("alarm_station_prefix"));
    }

    @Test
    public void sleepTimerStartsCancelsAndStopsPlaybackAtItsEnd() {
        Activity player = openPlayer();
        player.findViewById(R.id.timer).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof TimerActivity, 5000));
        driver.run(300);
        Activity screen = driver.top();
        NumberPicker picker = screen.findViewById(R.id.number_picker);
        assertEquals(1, picker.getMinValue());
        assertEquals(120, picker.getMaxValue());
        // the picker shows the timer's length (15 minutes while idle), also when the screen comes back
        assertEquals(15, picker.getValue());
        // The top activity goes through pause, stop, restart, start and resume, as when the user
        // leaves the screen and comes back.
        driver.stack.get(driver.stack.size() - 1).pause().stop().restart().start().resume();
        driver.run(300);
        picker.computeScroll(); // the frame that ends the picker's step-up scroll
        assertEquals(15, picker.getValue());
        SwitchCompat enabled = screen.findViewById(R.id.enable_switch);
        TextView time = screen.findViewById(R.id.time);
        // One minute is picked and the timer started; after 1.5 s the remaining time reads 0:5x,
        // just under a minute.
        picker.setValue(1);
        enabled.performClick();
        driver.run(1500);
        assertTrue(app.playback.player.SleepTimer.InstanceHolder.INSTANCE.isRunning());
        // the remaining time shows
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("0:5"));
        // cancel
        enabled.performClick();
        driver.run(300);
        assertFalse(app.playback.player.SleepTimer.InstanceHolder.INSTANCE.isRunning());
        // start again and let the minute pass: playback stops, the switch goes off
        enabled.performClick();
        driver.run(300);
        // the minute passes (the timer counts from its start time on the wall clock)
        app.playback.player.SleepTimer.InstanceHolder.INSTANCE.startTime -= 60_000;
        // serveUntil lets the started services handle the stop; the switch turning off shows the
        // screen saw the timer end.
        assertTrue(driver.serveUntil(() -> driver.playing() == null && !enabled.isChecked(), 5000));
    }
}
