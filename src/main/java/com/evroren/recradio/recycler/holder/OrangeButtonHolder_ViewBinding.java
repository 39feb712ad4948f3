/*
 * Fills OrangeButtonHolder's button field from the row view and clears it on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class OrangeButtonHolder_ViewBinding implements Unbinder {
    public OrangeButtonHolder target;

    public OrangeButtonHolder_ViewBinding(OrangeButtonHolder target, View source) {
        this.target = target;

        // Throws with the quoted description if id button is missing or the view is not a Button.
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        OrangeButtonHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
    }
}
