/*
 * Looks up R.id.title in the row and stores it in RecentSearchHolder.title. unbind clears that
 * field and drops the holder, so calling unbind twice throws IllegalStateException.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RecentSearchHolder_ViewBinding implements Unbinder {
  public RecentSearchHolder target;

  public RecentSearchHolder_ViewBinding(RecentSearchHolder target, View source) {
    this.target = target;

    // The lookup fails at once if the layout lacks R.id.title or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
