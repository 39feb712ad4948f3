/*
 * Looks up the card, title and image views for PodcastHorizontalListHolder by id and writes them
 * into its fields; unbind nulls them and detaches the holder.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;

public class PodcastHorizontalListHolder_ViewBinding implements Unbinder {
  public PodcastHorizontalListHolder target;

  public PodcastHorizontalListHolder_ViewBinding(PodcastHorizontalListHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.title, "field 'title'", TextView.class);
    // Each lookup throws if the id is absent or the view is not the named class, so a mismatched
    // layout fails when the binding is built.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PodcastHorizontalListHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.title = null;
    target.image = null;
  }
}
