/*
 * Puts the row's R.id.whitespace view into WhiteSpaceHolder.whitespace and nulls it on unbind.
 * Because target is cleared first, calling unbind twice throws IllegalStateException.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class WhiteSpaceHolder_ViewBinding implements Unbinder {
  public WhiteSpaceHolder target;

  public WhiteSpaceHolder_ViewBinding(WhiteSpaceHolder target, View source) {
    this.target = target;

    target.whitespace = Utils.findRequiredView(source, R.id.whitespace, "field 'whitespace'");
  }

  @Override
  public void unbind() {
    WhiteSpaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whitespace = null;
  }
}
