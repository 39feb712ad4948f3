package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class TagHolder_ViewBinding implements Unbinder {
  public TagHolder target;

  public TagHolder_ViewBinding(TagHolder target, View source) {
    this.target = target;

    // The view with this id must be a Button, otherwise binding throws.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    TagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because the target is already null.
    this.target = null;

    target.button = null;
  }
}
