/*
 * Stores the row's R.id.title_container view and R.id.title TextView in TitleHolder's fields,
 * failing if either is missing. unbind sets both back to null and clears target, so calling it
 * twice throws IllegalStateException.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class TitleHolder_ViewBinding implements Unbinder {
  public TitleHolder target;

  public TitleHolder_ViewBinding(TitleHolder target, View source) {
    this.target = target;

    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    target.title = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.title = null;
  }
}
