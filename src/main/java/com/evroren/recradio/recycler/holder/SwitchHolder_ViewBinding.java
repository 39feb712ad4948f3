/*
 * Fills SwitchHolder's five view fields from the row and clears them again on unbind. Each lookup
 * fails if its id is missing from the layout, and the typed lookups also fail if the view is not a
 * TextView.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SwitchHolder_ViewBinding implements Unbinder {
  public SwitchHolder target;

  public SwitchHolder_ViewBinding(SwitchHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The buttons are looked up as plain Views, since the holder only changes their background,
    // visibility, selection and click listeners.
    target.leftButton = Utils.findRequiredView(source, com.evroren.recradio.black.R.id.left_button, "field 'leftButton'");
    target.rightButton = Utils.findRequiredView(source, com.evroren.recradio.black.R.id.right_button, "field 'rightButton'");
    target.leftButtonText = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.left_button_text, "field 'leftButtonText'", TextView.class);
    target.rightButtonText = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.right_button_text, "field 'rightButtonText'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchHolder target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.leftButton = null;
    target.rightButton = null;
    target.leftButtonText = null;
    target.rightButtonText = null;
  }
}
