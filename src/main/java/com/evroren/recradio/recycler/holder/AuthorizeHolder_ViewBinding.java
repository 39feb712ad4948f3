/*
 * Looks up the two views AuthorizeHolder uses from its row view, writes them into the holder's
 * fields, and clears them again on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class AuthorizeHolder_ViewBinding implements Unbinder {
    public AuthorizeHolder target;

    public AuthorizeHolder_ViewBinding(AuthorizeHolder target, View source) {
        this.target = target;

        // findRequiredView throws with the quoted field description if the row has no view with
        // this id, so a wrong layout fails here rather than later on a null field.
        target.loginRegister = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister'");
        target.oldFavoritesDescription = Utils.findRequiredView(source, R.id.old_favorites_description, "field 'oldFavoritesDescription'");
    }

    @Override
    public void unbind() {
        AuthorizeHolder target = this.target;
        // Clearing target marks the binding as spent, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginRegister = null;
        target.oldFavoritesDescription = null;
    }
}
