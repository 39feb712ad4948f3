/*
 * Fills OrangeTitleHolder's two view fields from the row view and clears them on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class OrangeTitleHolder_ViewBinding implements Unbinder {
    public OrangeTitleHolder target;

    public OrangeTitleHolder_ViewBinding(OrangeTitleHolder target, View source) {
        this.target = target;

        // titleContainer stays a plain View because the holder only sets a click listener on it;
        // title is typed because the holder calls setText.
        target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
        target.title = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        OrangeTitleHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws; afterwards both holder
        // fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContainer = null;
        target.title = null;
    }
}
