/*
 * Binds WebViewFragment's webView and progressBar fields to views found by id, throwing if either
 * is missing or of the wrong type. unbind nulls both fields and refuses to run twice.
 */
package com.evroren.recradio.activity.webView.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {

    public WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The WebView itself is only dereferenced here, not destroyed.
        target.webView = null;
        target.progressBar = null;
    }
}
