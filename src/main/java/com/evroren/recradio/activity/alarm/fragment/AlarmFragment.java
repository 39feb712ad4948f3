/*
 * One station's alarm screen: a time picker, an on/off switch and a header back button, sized to
 * sit clear of the system bars. User edits go to a StationAlarmController. A time change saves the
 * alarm, the switch toggles it, and the header back button resets it. The setter methods change
 * the widgets with their listeners detached, so values pushed in from code never echo back as
 * saves.
 */
package com.evroren.recradio.activity.alarm.fragment;

import app.util.AppUtils;

import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.alarm.fragment.AlarmFragmentView;
import app.alarm.fragment.StationAlarmController;
import app.playback2.SystemBarsUtils;

import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.widget.AppCompatImageButton;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.stations.Station;

import org.parceler.Parcels;

public class AlarmFragment extends BaseFragment implements AlarmFragmentView {

    public View headerBackContainer;
    public View headerBack;
    public TimePicker timePicker;
    public SwitchCompat enableSwitch;
    public TextView stationName;

    /**
     * Kept in a field so that setEnabled can detach and then reattach this exact instance.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((StationAlarmController) presenter).setAlarmEnabled(isChecked);
        }
    };
    /**
     * Any change of hour or minute triggers a save; the new values are not passed along.
     */
    public TimePicker.OnTimeChangedListener timeListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            ((StationAlarmController) presenter).saveAlarm();
        }
    };

    public Station station;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_alarm;
    }

    @Override
    public BasePresenter createPresenter() {
        // Reads the station that AlarmActivity.getTabFragment wrapped under "station";
        // onCreateView later uses it for the title.
        station = (Station) Parcels.unwrap(getArguments().getParcelable("station"));
        return new StationAlarmController(station);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields read below must already be bound when super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        {
            // Only the top margin changes, and it becomes the status bar height, so the header
            // sits just below the bar; for a 24 px bar, the top margin is 24 px and the other
            // margins stay as laid out.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerBackContainer.getLayoutParams();
            int top = SystemBarsUtils.getStatusBarHeight(getActivity());
            layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
            headerBackContainer.setLayoutParams(layoutParams);
        }
        {
            // The bottom margin becomes the navigation bar height, so the picker's lower edge
            // stays above that bar.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timePicker.getLayoutParams();
            int bottom = SystemBarsUtils.getNavigationBarHeight(getActivity());
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom);
            timePicker.setLayoutParams(layoutParams);
        }

        timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
        // Hides the first AppCompatImageButton found inside the picker; INVISIBLE keeps its space
        // in the layout, and if none is found nothing changes.
        ImageButton viewOfType = (AppCompatImageButton) AppUtils.findChildOfType(timePicker, AppCompatImageButton.class);
        if (viewOfType != null) {
            viewOfType.setVisibility(View.INVISIBLE);
        }
        timePicker.setOnTimeChangedListener(timeListener);

        enableSwitch.setOnCheckedChangeListener(checkedListener);
        stationName.setText(station.getTitle());

        return view;
    }

    void onHeaderBackClicked() {
        ((StationAlarmController) presenter).resetAlarm();
    }

    public int getHour() {
        // getHour exists from API 23 onward, and older devices use getCurrentHour; getMinute below
        // follows the same split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getHour();
        } else {
            return timePicker.getCurrentHour();
        }
    }

    public int getMinute() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getMinute();
        } else {
            return timePicker.getCurrentMinute();
        }
    }

    public void setHour(int hour) {
        // The listener is removed so this programmatic change does not fire saveAlarm; the same
        // instance is restored afterwards.
        timePicker.setOnTimeChangedListener(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
        } else {
            timePicker.setCurrentHour(hour);
        }
        timePicker.setOnTimeChangedListener(timeListener);
    }

    public void setMinute(int minute) {
        timePicker.setOnTimeChangedListener(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentMinute(minute);
        }
        timePicker.setOnTimeChangedListener(timeListener);
    }

    public void setEnabled(boolean enabled) {
        // Detaching the listener keeps setChecked from calling setAlarmEnabled for a state that
        // came from code.
        enableSwitch.setOnCheckedChangeListener(null);
        enableSwitch.setChecked(enabled);
        enableSwitch.setOnCheckedChangeListener(checkedListener);
    }
}
