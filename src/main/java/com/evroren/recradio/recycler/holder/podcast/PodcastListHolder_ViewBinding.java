/*
 * Binds the four views of PodcastListHolder by id when constructed and clears them on unbind,
 * after which the binding no longer refers to the holder.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;

public class PodcastListHolder_ViewBinding implements Unbinder {
  public PodcastListHolder target;

  public PodcastListHolder_ViewBinding(PodcastListHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    // more is taken as a plain View, so any widget type under that id works.
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
  }

  @Override
  public void unbind() {
    PodcastListHolder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.title = null;
    target.image = null;
    target.more = null;
  }
}
