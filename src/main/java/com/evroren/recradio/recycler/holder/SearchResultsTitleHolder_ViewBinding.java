/*
 * Assigns the row's R.id.title TextView to SearchResultsTitleHolder.title when the binding is
 * built, and sets it back to null on unbind. target is cleared first, so a repeated unbind throws
 * IllegalStateException.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SearchResultsTitleHolder_ViewBinding implements Unbinder {
  public SearchResultsTitleHolder target;

  public SearchResultsTitleHolder_ViewBinding(SearchResultsTitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultsTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
