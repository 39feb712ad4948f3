/*
 * Finds the R.id.search_overlay and R.id.search_container views in the row and assigns them to
 * SearchHolder's fields. unbind nulls both fields and drops the holder, and a second unbind throws
 * IllegalStateException.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class SearchHolder_ViewBinding implements Unbinder {
  public SearchHolder target;

  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    target.searchOverlay = Utils.findRequiredView(source, R.id.search_overlay, "field 'searchOverlay'");
    target.searchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'");
  }

  @Override
  public void unbind() {
    SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchOverlay = null;
    target.searchContainer = null;
  }
}
