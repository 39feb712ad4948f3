/*
 * Connects TimerFragment's view fields to views found by id in the inflated layout, and wires the
 * header back button to the presenter's onCancelClick. unbind reverses this by clearing the fields
 * and the click listener, and it may run only once per binding.
 */
package com.evroren.recradio.activity.timer.fragment;

import app.timer.presenter.TimerFragmentPresenter;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimerFragment_ViewBinding implements Unbinder {

    public TimerFragment target;

    public View headerBackView;

    public TimerFragment_ViewBinding(final TimerFragment target, View source) {
        this.target = target;

        target.headerBackContainer = Utils.findRequiredView(source, R.id.header_back_container, "field 'headerBackContainer'");
        // findRequiredView throws if the id is absent, naming the field in the message. The layout
        // must therefore contain every id used here.
        View view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeaderBackClicked'");
        target.headerBack = view;
        // The view is kept separately because unbind nulls target.headerBack before it removes the
        // listener.
        headerBackView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending. This stops a double tap from calling onCancelClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((TimerFragmentPresenter) target.presenter).onCancelClick();
            }
        });
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'numberPicker'", NumberPicker.class);
        target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", SwitchCompat.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        TimerFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBackContainer = null;
        target.headerBack = null;
        target.numberPicker = null;
        target.enableSwitch = null;
        target.time = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // class.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
