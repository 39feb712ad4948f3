/*
 * Connects the sleep-timer fragment to the shared SleepTimer instance. onStart fills the view from
 * the timer's state and registers timerListener, and onStop unregisters it, so timer callbacks
 * update the fragment's time text and switch only between those calls. setTimerEnabled and
 * startTimer start, stop or restart that timer from a minute value, and onCancelClick leaves the
 * screen.
 */
package app.timer.presenter;

import app.base.BaseFragment;

import timber.log.Timber;
import app.playback2.DateTimeUtils;
import app.playback.player.SleepTimer;

import com.evroren.recradio.activity.timer.fragment.TimerFragment;

import java.lang.reflect.Method;

public class TimerFragmentPresenter extends TimerFragmentPresenterBase {
    /**
     * Each callback reaches the fragment through runOrQueue; finish and cancel both reset the
     * shown time to the picker's full length rather than zero.
     */
    public SleepTimer.TimerListener timerListener = new SleepTimer.TimerListener() {
        @Override
        public void onFinished() {
            TimerFragmentPresenter.this.runOrQueue(view -> {
                TimerFragmentPresenter presenter = TimerFragmentPresenter.this;
                TimerFragment fragment = (TimerFragment) view;
                fragment.updateTime(presenter.toMillis(fragment.getPickerValue()));
                // The listener is detached while unchecking, so the programmatic change does not
                // reach checkedChangeListener, and is then restored.
                fragment.enableSwitch.setOnCheckedChangeListener(null);
                fragment.enableSwitch.setChecked(false);
                fragment.enableSwitch.setOnCheckedChangeListener(fragment.checkedChangeListener);
            });
        }

        @Override
        public void onTick(long time) {
            TimerFragmentPresenter.this.runOrQueue(view -> ((TimerFragment) view).time.setText(DateTimeUtils.formatDurationMillis(time)));
        }

        @Override
        public void onCancelled() {
            TimerFragmentPresenter.this.runOrQueue(view -> {
                TimerFragmentPresenter presenter = TimerFragmentPresenter.this;
                TimerFragment fragment = (TimerFragment) view;
                fragment.updateTime(presenter.toMillis(fragment.getPickerValue()));
            });
        }

        @Override
        public void onStarted(long time) {
            TimerFragmentPresenter.this.runOrQueue(view -> ((TimerFragment) view).time.setText(DateTimeUtils.formatDurationMillis(time)));
        }
    };

    public final long toMillis(int i) {
        // Minutes to milliseconds, multiplied in int before widening; the picker's 1..120 range
        // gives at most 120 * 60000 = 7,200,000.
        return (long) (i * 1000 * 60);
    }

    public void setTimerEnabled(boolean enabled) {
        runOrQueue(view -> {
            if (enabled) {
                // Starts with the picker's current minutes; for example, 15 gives 900000 ms.
                SleepTimer.InstanceHolder.INSTANCE.start(toMillis(((TimerFragment) view).getPickerValue()));
            } else {
                SleepTimer sleepTimer = SleepTimer.InstanceHolder.INSTANCE;
                // The timer is marked stopped before its ticker is cancelled, and listeners get
                // onCancelled here after stopping.
                sleepTimer.remaining = null;
                sleepTimer.stopTicker();
                // This presenter's own listener is among these while it is started, so its
                // onCancelled resets the display.
                for (SleepTimer.TimerListener listener : sleepTimer.listeners) {
                    listener.onCancelled();
                }
            }
        });
    }

    public void startTimer(int minutes) {
        runOrQueue(view -> {
            // A running timer restarts with the new length; a stopped one only changes the shown
            // time.
            if (SleepTimer.InstanceHolder.INSTANCE.isRunning()) {
                SleepTimer.InstanceHolder.INSTANCE.start(toMillis(minutes));
            }
            long millis = toMillis(minutes);
            ((TimerFragment) view).updateTime(millis);
        });
    }

    public void setUpView(TimerFragmentView view) {
        TimerFragment fragment = (TimerFragment) view;
        fragment.numberPicker.setMaxValue(120);
        fragment.numberPicker.setMinValue(1);
        // Whole minutes, dropping any remainder of the stored duration in milliseconds.
        int minutes = (int) (SleepTimer.InstanceHolder.INSTANCE.getDuration() / 60000L);
        // The step up below moves a laid-out picker by one (a picker not yet laid out stays), so
        // such a picker starts one lower and ends on the timer's length.
        fragment.numberPicker.setValue(fragment.numberPicker.isLaidOut() ? minutes - 1 : minutes);
        try {
            // Call the picker's private changeValueByOne(true) through reflection
            Method declaredMethod = fragment.numberPicker.getClass()
                    .getDeclaredMethod("changeValueByOne", boolean.class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(fragment.numberPicker, true);
        } catch (Throwable th) {
            Timber.e(th);
        }
        boolean running = SleepTimer.InstanceHolder.INSTANCE.isRunning();
        // Syncs the switch to the running state without reaching checkedChangeListener.
        fragment.enableSwitch.setOnCheckedChangeListener(null);
        fragment.enableSwitch.setChecked(running);
        fragment.enableSwitch.setOnCheckedChangeListener(fragment.checkedChangeListener);
        // A running timer shows what is left and a stopped one shows its full length; for example,
        // a stopped 30-minute timer passes 1800000.
        fragment.updateTime(running ? SleepTimer.InstanceHolder.INSTANCE.getRemainingMillis() : SleepTimer.InstanceHolder.INSTANCE.getDuration());
    }

    @Override
    public void onStart() {
        runOrQueue(this::setUpView);
        SleepTimer sleepTimer = SleepTimer.InstanceHolder.INSTANCE;
        SleepTimer.TimerListener listener = this.timerListener;
        // Registered here and removed in onStop, so a stopped fragment gets no timer callbacks
        // from this presenter.
        sleepTimer.listeners.add(listener);
    }

    @Override
    public void onStop() {
        SleepTimer sleepTimer = SleepTimer.InstanceHolder.INSTANCE;
        SleepTimer.TimerListener listener = this.timerListener;
        sleepTimer.listeners.remove(listener);
    }

    public void onCancelClick() {
        // Leaves the screen without changing the timer's state.
        runOrQueue(view -> ((BaseFragment) view).goBack());
    }
}
