/*
 * Wires RecView's child views and record-button click to the inflated layout. Each id is looked up
 * with ButterKnife's required-view helpers, which fail with the given description if the id is
 * missing. unbind reverses this wiring once, and a second call throws IllegalStateException.
 */
package com.evroren.recradio.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecView_ViewBinding implements Unbinder {
  public RecView target;

  /**
   * Kept separately because unbind clears target.viewRec before it detaches the click listener.
   */
  public View viewRecView;

  public RecView_ViewBinding(final RecView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_rec, "field 'viewRec' and method 'onViewRecClick'");
    target.viewRec = view;
    viewRecView = view;
    // ButterKnife's debouncing listener forwards clicks to onViewRecClick, which checks
    // recEnabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRecClick();
      }
    });
    target.recContainer = Utils.findRequiredView(source, R.id.rec_container, "field 'recContainer'");
    target.recDot = Utils.findRequiredView(source, R.id.rec_dot, "field 'recDot'");
    target.recText = Utils.findRequiredViewAsType(source, R.id.rec_text, "field 'recText'", TextView.class);
    target.recTime = Utils.findRequiredViewAsType(source, R.id.rec_time, "field 'recTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RecView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRec = null;
    target.recContainer = null;
    target.recDot = null;
    target.recText = null;
    target.recTime = null;

    viewRecView.setOnClickListener(null);
    viewRecView = null;
  }
}
