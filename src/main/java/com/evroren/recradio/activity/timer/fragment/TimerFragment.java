/*
 * Shows a minutes picker, an enable switch and a remaining-time label, and forwards user input to
 * a TimerFragmentPresenter. The view fields are filled by TimerFragment_ViewBinding, so they can
 * be used only after super.onCreateView returns. onCreateView pushes the header below the status
 * bar and the picker above the navigation bar. It then attaches listeners that pass each picker
 * value to startTimer and each switch toggle to setTimerEnabled. The presenter pushes the
 * countdown back through updateTime.
 */
package com.evroren.recradio.activity.timer.fragment;

import app.base.BaseFragment;
import app.playback2.DateTimeUtils;
import app.playback2.SystemBarsUtils;
import app.presenter.BasePresenter;
import app.timer.presenter.TimerFragmentPresenter;
import app.timer.presenter.TimerFragmentView;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class TimerFragment extends BaseFragment
        implements TimerFragmentView {

    public View headerBackContainer;
    public View headerBack;
    public NumberPicker numberPicker;
    public SwitchCompat enableSwitch;
    public TextView time;

    /**
     * Kept in a field rather than inlined. An OnCheckedChangeListener also fires on setChecked
     * calls made from code, so any such change while it is attached reaches setTimerEnabled too.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((TimerFragmentPresenter) presenter).setTimerEnabled(isChecked);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return new TimerFragmentPresenter();
    }

    @Override
    public int getLayoutRes() {
        return com.evroren.recradio.black.R.layout.fragment_timer;
    }

    /**
     * Returns the raw integer picker value, not the formatted text the picker displays.
     */
    public int getPickerValue() {
        return numberPicker.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views used below are valid only after this call has inflated the layout.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keep the header below the status bar and the picker above the navigation bar
        final ViewGroup.MarginLayoutParams headerLayoutParams = (ViewGroup.MarginLayoutParams) headerBackContainer.getLayoutParams();
        headerLayoutParams.setMargins(headerLayoutParams.leftMargin,
                SystemBarsUtils.getStatusBarHeight(getActivity()), headerLayoutParams.rightMargin,
                headerLayoutParams.bottomMargin);
        headerBackContainer.setLayoutParams(headerLayoutParams);
        final ViewGroup.MarginLayoutParams pickerLayoutParams
                = (ViewGroup.MarginLayoutParams) numberPicker.getLayoutParams();
        pickerLayoutParams.setMargins(pickerLayoutParams.leftMargin, pickerLayoutParams.topMargin,
                pickerLayoutParams.rightMargin,
                SystemBarsUtils.getNavigationBarHeight(getActivity()));
        numberPicker.setLayoutParams(pickerLayoutParams);
        // Only the displayed text changes; the picker's stored value stays the plain integer
        // passed to startTimer.
        numberPicker.setFormatter(AppUtils::formatMinutes);
        // NumberPicker reports every step while scrolling or flinging, so startTimer can run many
        // times for one gesture, once for each intermediate value.
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal)
                -> ((TimerFragmentPresenter) presenter).startTimer(newVal));
        enableSwitch.setOnCheckedChangeListener(checkedChangeListener);
        return view;
    }

    public void updateTime(long timeMillis) {
        // Expects milliseconds; the formatting itself is left to DateTimeUtils.
        time.setText(DateTimeUtils.formatDurationMillis(timeMillis));
    }
}
