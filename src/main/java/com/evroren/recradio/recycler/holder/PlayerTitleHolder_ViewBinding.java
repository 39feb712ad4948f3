/*
 * Connects PlayerTitleHolder's title field to the R.id.title view inside the row and later
 * releases it. unbind may run only once, because a second call finds target already null and
 * throws IllegalStateException.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PlayerTitleHolder_ViewBinding implements Unbinder {
  public PlayerTitleHolder target;

  public PlayerTitleHolder_ViewBinding(PlayerTitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
