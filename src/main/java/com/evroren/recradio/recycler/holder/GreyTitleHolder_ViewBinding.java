/*
 * Fills GreyTitleHolder's title field from the row view and clears it on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GreyTitleHolder_ViewBinding implements Unbinder {
    public GreyTitleHolder target;

    public GreyTitleHolder_ViewBinding(GreyTitleHolder target, View source) {
        this.target = target;

        // Throws with the quoted description if the row has no TextView with id title.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        GreyTitleHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
