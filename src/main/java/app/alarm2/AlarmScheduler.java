/*
 * Schedules a single alarm broadcast through the system AlarmManager and keeps its state in
 * AppUtils storage. scheduleAlarm first cancels any pending alarm, then computes the next
 * occurrence of the given hour and minute, registers a one-shot broadcast to AlarmReceiver
 * carrying the station prefix, saves the flag, time and prefix, and notifies listeners. stopAlarm
 * clears the flag, cancels the broadcast and notifies listeners. isAlarmSet reads the saved flag
 * and time back and clears a flag whose time has passed. The hour and minute setters and getters
 * only store and read values and schedule nothing.
 */
package app.alarm2;

import app.util.AppUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evroren.recradio.App;
import com.evroren.recradio.service.AlarmReceiver;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AlarmScheduler {

    /**
     * Listeners are called synchronously on the thread that calls scheduleAlarm or stopAlarm; as a
     * HashSet the call order is unspecified and a listener added twice is held once.
     */
    public final Set<AlarmListener> listeners = new HashSet<>();

    /**
     * The holder class defers creating INSTANCE until first access, and JVM class initialization
     * makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final AlarmScheduler INSTANCE = new AlarmScheduler();
    }

    private AlarmScheduler() {
    }

    public void setAlarmHour(int hourOfDay) {
        AppUtils.saveHour(App.appContext, hourOfDay);
    }

    public void scheduleAlarm(String prefix, int hour, int minute) {
        // Removes any earlier pending alarm so at most one stays registered.
        cancelAlarm();

        AlarmManager manager = (AlarmManager) App.appContext.getSystemService(Context.ALARM_SERVICE);
        // Without the service nothing is scheduled, saved or reported to listeners.
        if (manager != null) {
            Intent intent = new Intent(App.appContext, AlarmReceiver.class);
            intent.putExtra("alarm_station_prefix", prefix);
            // Request code 0 and the AlarmReceiver component match cancelAlarm's intent, and
            // extras are ignored when matching, so both refer to the same PendingIntent;
            // FLAG_UPDATE_CURRENT swaps in the new prefix extra.
            PendingIntent operation = PendingIntent.getBroadcast(App.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Calendar now = Calendar.getInstance();
            Calendar calendar = (Calendar) now.clone();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            // Rolls a time that is not in the future to tomorrow: at 08:30:15, asking for 08:30
            // gives 08:30:00 today, which is not after now, so 08:30:00 tomorrow; milliseconds are
            // carried over from now.
            if (calendar.compareTo(now) <= 0) {
                calendar.add(Calendar.DATE, 1);
            }

            // RTC fires in wall-clock time without waking a sleeping device, and set registers it
            // once, not repeating.
            manager.set(AlarmManager.RTC, calendar.getTimeInMillis(), operation);

            long alarmTime = calendar.getTimeInMillis();
            AppUtils.saveAlarmFlag(App.appContext, true);
            AppUtils.saveAlarmTime(App.appContext, alarmTime);
            AppUtils.savePrefix(App.appContext, prefix);

            for (AlarmListener listener : listeners) {
                listener.onAlarmScheduled(prefix, alarmTime);
            }
        }
    }

    public void stopAlarm() {
        AppUtils.saveAlarmFlag(App.appContext, false);
        cancelAlarm();
        for (AlarmListener listener : listeners) {
            listener.onAlarmCancelled();
        }
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so cancel only runs on an
     * existing alarm; the intent without the prefix extra still matches.
     */
    public final void cancelAlarm() {
        AlarmManager manager = (AlarmManager) App.appContext.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            Intent intent = new Intent(App.appContext, AlarmReceiver.class);
            PendingIntent operation = PendingIntent.getBroadcast(App.appContext, 0, intent, PendingIntent.FLAG_NO_CREATE);
            if (operation != null) {
                manager.cancel(operation);
            }
        }
    }

    public void setAlarmMinute(int minute) {
        AppUtils.saveMinute(App.appContext, minute);
    }

    public int getAlarmHour() {
        return AppUtils.getHour(App.appContext);
    }

    public int getAlarmMinute() {
        return AppUtils.getMinute(App.appContext);
    }

    /**
     * Has a write side effect: with the flag set and a saved time earlier than now, it clears the
     * flag and returns false; a saved time equal to now still counts as set.
     */
    public boolean isAlarmSet() {
        if (AppUtils.getAlarmFlag(App.appContext)) {
            Calendar calendar = Calendar.getInstance();
            Calendar alarmSetTime = (Calendar) calendar.clone();
            Date alarmTime = new Date(AppUtils.getAlarmTime(App.appContext));
            alarmSetTime.setTime(alarmTime);
            if (alarmSetTime.compareTo(calendar) >= 0) {
                return true;
            } else {
                AppUtils.saveAlarmFlag(App.appContext, false);
                return false;
            }
        } else {
            return false;
        }
    }

    public interface AlarmListener {
        void onAlarmScheduled(String prefix, long alarmTime);
        void onAlarmCancelled();
    }

}
