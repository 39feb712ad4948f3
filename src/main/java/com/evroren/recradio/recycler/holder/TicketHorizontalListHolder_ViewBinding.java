/*
 * Finds the R.id.card_view CardView and the R.id.image SimpleDraweeView in the row and stores them
 * in TicketHorizontalListHolder's fields. unbind nulls both fields and the holder reference, and
 * throws IllegalStateException if called again.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class TicketHorizontalListHolder_ViewBinding implements Unbinder {
  public TicketHorizontalListHolder target;

  public TicketHorizontalListHolder_ViewBinding(TicketHorizontalListHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // This view must be a SimpleDraweeView, because the holder calls getHierarchy on it.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    TicketHorizontalListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.image = null;
  }
}
