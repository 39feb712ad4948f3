/*
 * Wires the twelve views CurrentTrackHolder uses from its row layout into the holder's public
 * fields and nulls them all on unbind. refreshHolder dereferences these fields, so it must not run
 * after unbind; the holder's listeners should be detached with release before then.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class CurrentTrackHolder_ViewBinding implements Unbinder {
    public CurrentTrackHolder target;

    public CurrentTrackHolder_ViewBinding(CurrentTrackHolder target, View source) {
        this.target = target;

        // Fields declared with a narrower type than View use the typed lookup, which also fails if
        // the layout's view has a different class; the holder relies on the image being a
        // SimpleDraweeView for getHierarchy and image loading.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        // Plain lookups serve views the holder only shows, hides or gives click listeners.
        target.informationContainer = Utils.findRequiredView(source, R.id.information_container, "field 'informationContainer'");
        target.song = Utils.findRequiredViewAsType(source, R.id.song, "field 'song'", TextView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.actionsContainer = Utils.findRequiredView(source, R.id.actions_container, "field 'actionsContainer'");
        target.favoriteContainer = Utils.findRequiredView(source, R.id.favorite_container, "field 'favoriteContainer'");
        // The field favoriteIcon comes from id icon_favorite, so the field and layout names differ
        // here.
        target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.icon_favorite, "field 'favoriteIcon'", ImageView.class);
        target.favoriteText = Utils.findRequiredViewAsType(source, R.id.favorite_text, "field 'favoriteText'", TextView.class);
        target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    }

    @Override
    public void unbind() {
        CurrentTrackHolder target = this.target;
        // A null target means unbind already ran, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.cardView = null;
        target.informationContainer = null;
        target.song = null;
        target.artist = null;
        target.progressBar = null;
        target.noData = null;
        target.actionsContainer = null;
        target.favoriteContainer = null;
        target.favoriteIcon = null;
        target.favoriteText = null;
        target.more = null;
    }
}
