/*
 * Fills PodcastHolder's view fields from the item layout by id and clears them again on unbind.
 * The constructor throws if any of the five views is missing or has the wrong type.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;

public class PodcastHolder_ViewBinding implements Unbinder {
  public PodcastHolder target;

  public PodcastHolder_ViewBinding(PodcastHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    // Looked up as a plain View, so any view type under this id is accepted.
    target.follow = Utils.findRequiredView(source, R.id.follow, "field 'follow'");
    target.followImage = Utils.findRequiredViewAsType(source, R.id.follow_image, "field 'followImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PodcastHolder target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.title = null;
    target.image = null;
    target.follow = null;
    target.followImage = null;
  }
}
