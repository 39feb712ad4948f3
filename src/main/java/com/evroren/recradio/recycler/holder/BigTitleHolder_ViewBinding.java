/*
 * Fills BigTitleHolder's title field from the row view and clears it on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BigTitleHolder_ViewBinding implements Unbinder {
    public BigTitleHolder target;

    public BigTitleHolder_ViewBinding(BigTitleHolder target, View source) {
        this.target = target;

        // The typed lookup fails with the quoted description if the id is missing or the view
        // found is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        BigTitleHolder target = this.target;
        // With target cleared, any later unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
