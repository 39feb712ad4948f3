/*
 * Fills NewsletterHolder's four view fields from its row layout and nulls them on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class NewsletterHolder_ViewBinding implements Unbinder {
    public NewsletterHolder target;

    public NewsletterHolder_ViewBinding(NewsletterHolder target, View source) {
        this.target = target;

        // The first lookup uses the imported R and the rest spell out
        // com.evroren.recradio.black.R; both refer to the same class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.date, "field 'date'", TextView.class);
        // Must be a SimpleDraweeView, since the holder's constructor calls getHierarchy on it.
        target.image = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.image, "field 'image'", SimpleDraweeView.class);
        // The divider only has its visibility toggled, so an untyped lookup suffices.
        target.divider = Utils.findRequiredView(source, com.evroren.recradio.black.R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        NewsletterHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.image = null;
        target.divider = null;
    }
}
