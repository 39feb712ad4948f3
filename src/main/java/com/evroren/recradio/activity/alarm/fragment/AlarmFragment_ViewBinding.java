package com.evroren.recradio.activity.alarm.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import e.c.b_2;
import e.c.c_2;

/**
 * Binds AlarmFragment's views and the header back click, and undoes all of it in unbind.
 */
public class AlarmFragment_ViewBinding implements Unbinder {
    public AlarmFragment target;

    public View headerBackView;

    public AlarmFragment_ViewBinding(final AlarmFragment target, View source) {
        this.target = target;

        View view;
        target.headerBackContainer = c_2.a(source, R.id.header_back_container, "field 'headerBackContainer'");
        // Kept in headerBackView as well, so unbind can remove the click listener after the target
        // fields are cleared.
        view = c_2.a(source, R.id.header_back, "field 'headerBack' and method 'onHeaderBackClicked'");
        target.headerBack = view;
        headerBackView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onHeaderBackClicked();
            }
        });
        target.enableSwitch = c_2.b(source, R.id.enable_switch, "field 'enableSwitch'", SwitchCompat.class);
        target.stationName = c_2.b(source, R.id.station_name, "field 'stationName'", TextView.class);
        target.timePicker = c_2.b(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    }

    @Override
    public void unbind() {
        AlarmFragment target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBackContainer = null;
        target.headerBack = null;
        target.enableSwitch = null;
        target.stationName = null;
        target.timePicker = null;

        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
