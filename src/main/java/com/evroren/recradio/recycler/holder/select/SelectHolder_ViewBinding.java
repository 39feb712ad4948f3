/*
 * Fills SelectHolder's text and tick fields from the layout and nulls them on unbind. Construction
 * fails if either id is missing, and text must be a TextView.
 */
package com.evroren.recradio.recycler.holder.select;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectHolder_ViewBinding implements Unbinder {
  public SelectHolder target;

  public SelectHolder_ViewBinding(SelectHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tick = Utils.findRequiredView(source, com.evroren.recradio.black.R.id.tick, "field 'tick'");
  }

  @Override
  public void unbind() {
    SelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that the guard above rejects any later unbind.
    this.target = null;

    target.text = null;
    target.tick = null;
  }
}
