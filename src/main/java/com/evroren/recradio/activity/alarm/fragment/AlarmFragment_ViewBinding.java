/*
 * Binds AlarmFragment's views by hand, in the ButterKnife style. The constructor looks up each
 * required view in the inflated source, stores it in the fragment's fields, and routes header back
 * clicks to onHeaderBackClicked. unbind clears those fields and that click listener, and it may be
 * called only once.
 */
package com.evroren.recradio.activity.alarm.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlarmFragment_ViewBinding implements Unbinder {
    public AlarmFragment target;

    public View headerBackView;

    public AlarmFragment_ViewBinding(final AlarmFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field in that error.
        target.headerBackContainer = Utils.findRequiredView(source, R.id.header_back_container, "field 'headerBackContainer'");
        view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeaderBackClicked'");
        target.headerBack = view;
        // A separate reference is kept so that unbind can remove the click listener after the
        // fragment's field has been nulled.
        headerBackView = view;
        // The debouncing listener drops further clicks until it re-enables itself, so a quick
        // double tap resets the alarm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderBackClicked();
            }
        });
        target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", SwitchCompat.class);
        target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    }

    @Override
    public void unbind() {
        AlarmFragment target = this.target;
        // A second call throws, because the target is cleared on the first call.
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
