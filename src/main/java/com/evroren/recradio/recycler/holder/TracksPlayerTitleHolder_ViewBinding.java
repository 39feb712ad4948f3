/*
 * Connects the R.id.title and R.id.subtitle TextViews of the row to TracksPlayerTitleHolder's
 * fields and clears them on unbind. target is nulled first, so a second unbind throws
 * IllegalStateException.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TracksPlayerTitleHolder_ViewBinding implements Unbinder {
  public TracksPlayerTitleHolder target;

  public TracksPlayerTitleHolder_ViewBinding(TracksPlayerTitleHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TracksPlayerTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
