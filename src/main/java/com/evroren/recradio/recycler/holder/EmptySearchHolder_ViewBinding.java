/*
 * Looks up EmptySearchHolder's text view from the row and clears it on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EmptySearchHolder_ViewBinding implements Unbinder {
    public EmptySearchHolder target;

    public EmptySearchHolder_ViewBinding(EmptySearchHolder target, View source) {
        this.target = target;

        // Throws with the quoted description if id text is missing or is not a TextView.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptySearchHolder target = this.target;
        // After this, any further unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
