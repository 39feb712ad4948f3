/*
 * Shows the user agreement as a local HTML page in a WebView. onCreateView inflates the layout,
 * binds views so that webView is set, turns off JavaScript and the wide viewport, and loads the
 * page from the app's assets. Companion.create is the factory the activity uses. When the view is
 * destroyed, the view cache is cleared.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.base.ui.BaseFragment;

import com.evroren.recradio.black.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class UserAgreementFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    public HashMap viewCache;

    public WebView webView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        onViewUnbound();
    }

    @Override
    public void onViewUnbound() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater is reported through Intrinsics.checkParameterIsNotNull, which throws, so
        // the throw null is not reached.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment returns this view and the fragment manager
        // adds it to container.
        View view = inflater.inflate(R.layout.chat_fragment_user_agreement, container, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        bind(view);

        // webView is read right after bind, so bind must have filled it from R.id.webview;
        // otherwise this line throws.
        WebSettings webSettings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "webView.settings");
        webSettings.setJavaScriptEnabled(false);

        WebSettings webSettings2 = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings2, "webView.settings");
        webSettings2.setUseWideViewPort(false);

        webView.loadUrl("file:///android_asset/User agreement.html");
        return view;
    }

    public static final class Companion {
        public final UserAgreementFragment create() {
            return new UserAgreementFragment();
        }

        public Companion() {
        }
    }
}
