/*
 * Assigns UserAgreementFragment's webView from the view with id webview, throwing if it is missing
 * or is not a WebView, and nulls it on unbind; calling unbind twice throws IllegalStateException.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public final class UserAgreementFragment_ViewBinding implements Unbinder {
    public UserAgreementFragment target;

    public UserAgreementFragment_ViewBinding(UserAgreementFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        UserAgreementFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks this binding as spent before the fragment's field is
        // released.
        this.target = null;

        target.webView = null;
    }
}
