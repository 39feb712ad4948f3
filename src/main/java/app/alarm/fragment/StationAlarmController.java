/*
 * Connects an alarm settings fragment to the shared AlarmScheduler singleton for one Station,
 * whose prefix is passed whenever an alarm is scheduled. onStart pushes the stored state into the
 * fragment and registers a listener, and onStop unregisters it, so scheduler events reach the
 * fragment only between those two calls. Every view action casts the view to AlarmFragment, so
 * this controller works only with that fragment.
 */
package app.alarm.fragment;

import app.alarm2.AlarmScheduler;
import app.base.BaseFragment;

import com.evroren.recradio.activity.alarm.fragment.AlarmFragment;
import com.evroren.recradio.data.model.stations.Station;

public class StationAlarmController extends AlarmFragmentPresenterBase{

    public Station station;

    /**
     * Both callbacks ignore their arguments: a scheduled alarm makes the fragment reread hour and
     * minute from the scheduler, and a cancelled one just turns the switch off.
     */
    public AlarmScheduler.AlarmListener callback = new AlarmScheduler.AlarmListener() {
        @Override
        public void onAlarmScheduled(String storyId, long timestamp) {
            runOrQueue(view -> {
                AlarmFragment fragment = (AlarmFragment) view;
                fragment.setEnabled(true);
                fragment.setHour(AlarmScheduler.InstanceHolder.INSTANCE.getAlarmHour());
                fragment.setMinute(AlarmScheduler.InstanceHolder.INSTANCE.getAlarmMinute());
            });
        }

        @Override
        public void onAlarmCancelled() {
            runOrQueue(view -> ((AlarmFragment) view).setEnabled(false));
        }
    };

    public StationAlarmController(Station station) {
        this.station = station;
    }

    @Override
    public void onStart() {
        runOrQueue(view -> {
            // An alarm that is already set is scheduled again with this station's prefix and the
            // stored time, so opening the screen moves the existing alarm to this station.
            if (AlarmScheduler.InstanceHolder.INSTANCE.isAlarmSet()){
                AlarmScheduler.InstanceHolder.INSTANCE.scheduleAlarm(station.getPrefix(),
                        AlarmScheduler.InstanceHolder.INSTANCE.getAlarmHour(),
                        AlarmScheduler.InstanceHolder.INSTANCE.getAlarmMinute());
            }
            AlarmFragment fragment = (AlarmFragment) view;
            fragment.setEnabled(AlarmScheduler.InstanceHolder.INSTANCE.isAlarmSet());
            fragment.setHour(AlarmScheduler.InstanceHolder.INSTANCE.getAlarmHour());
            fragment.setMinute(AlarmScheduler.InstanceHolder.INSTANCE.getAlarmMinute());
        });
        // The listener is added after the view work is queued, so state pushed by onStart does not
        // depend on it.
        AlarmScheduler.InstanceHolder.INSTANCE.listeners.add(callback);
    }

    @Override
    public void onStop() {
        // Removing the callback here keeps the scheduler from holding this controller after the
        // screen stops.
        AlarmScheduler.InstanceHolder.INSTANCE.listeners.remove(callback);
    }

    /**
     * Hour and minute are always stored, but an alarm is scheduled only if the switch is checked;
     * an unchecked switch leaves any existing alarm as it is.
     */
    public void saveAlarm() {
        runOrQueue(view -> {
            AlarmScheduler.InstanceHolder.INSTANCE.setAlarmHour(((AlarmFragment) view).getHour());
            AlarmScheduler.InstanceHolder.INSTANCE.setAlarmMinute(((AlarmFragment) view).getMinute());
            if (((AlarmFragment) view).enableSwitch.isChecked()){
                AlarmScheduler.InstanceHolder.INSTANCE.scheduleAlarm(station.getPrefix(),
                        ((AlarmFragment) view).getHour(), ((AlarmFragment) view).getMinute());
            }
        });
    }

    public void resetAlarm() {
        // Only navigates back; no stored alarm value is changed.
        runOrQueue(v -> ((BaseFragment) v).goBack());
    }

    public void setAlarmEnabled(boolean isChecked) {
        runOrQueue(view -> {
            // Enabling schedules with the time currently shown in the fragment without storing it
            // through the setters, while disabling calls stopAlarm.
            if (isChecked){
                AlarmScheduler.InstanceHolder.INSTANCE.scheduleAlarm(station.getPrefix(),
                        ((AlarmFragment) view).getHour(), ((AlarmFragment) view).getMinute());
            } else {
                AlarmScheduler.InstanceHolder.INSTANCE.stopAlarm();
            }
        });
    }

}
