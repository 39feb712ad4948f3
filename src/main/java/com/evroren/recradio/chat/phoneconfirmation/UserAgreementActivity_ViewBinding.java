/*
 * Fills UserAgreementActivity's toolbar field from the given view on construction and clears it on
 * unbind; a second unbind finds the target already null and throws IllegalStateException.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public final class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        this.target = target;

        // Throws if R.id.toolbar is missing from source or is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        UserAgreementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
    }
}
