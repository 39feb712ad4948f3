/*
 * Shows a web page from the "link" argument in a JavaScript-enabled WebView inside a
 * NestedScrollView. The scroll view is padded so content clears the status bar plus the collapsing
 * header at the top and the bottom inset below. The URL is read in createPresenter, and
 * onCreateView relies on it already being set when it loads the page. Padding is applied at view
 * creation and again whenever SystemBarsUtils calls its listeners. The listener is added in
 * onCreateView and removed in onDestroyView, so the shared list does not keep the fragment after
 * its view is gone.
 */
package com.evroren.recradio.activity.main.fragment.web.page;

import app.webpage.model.WebPageItem;
import app.webpage.model.WebPageModel;
import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.playback2.SystemBarsUtils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.NestedScrollView;

import com.evroren.recradio.black.R;

public class WebPageFragment extends BaseFragment implements WebPageItem {

    /**
     * Kept in a field so the same object added to SystemBarsUtils.listeners can later be removed;
     * a fresh lambda would not match the registered one.
     */
    public SystemBarsUtils.OnBarsChangeListener paddingListener = () -> refreshPadding(WebPageFragment.this);

    public NestedScrollView nestedScrollView;
    public WebView webView;
    /**
     * Set in createPresenter; empty when the arguments hold no "link".
     */
    public String url;

    public static void refreshPadding(WebPageFragment fragment) {
        fragment.updatePadding();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, the shared listener list would keep calling updatePadding on a
        // fragment whose views have been destroyed.
        SystemBarsUtils.listeners.remove(paddingListener);
    }

    @Override
    public BasePresenter createPresenter() {
        Bundle bundle = getArguments();
        // getArguments must return a bundle here; a missing "link" key gives an empty URL.
        url = bundle.getString("link", "");
        bundle.getString("title", null);
        return new WebPageModel();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_web;
    }

    public final void updatePadding() {
        if (nestedScrollView != null) {
            // Does nothing while the scroll view is unbound, for example if the bars listener
            // fires after unbind. Example: a 72 px status bar and a 168 px header give 240 px top
            // padding; side padding is always zero.
            final Resources resources = getResources();
            final int collapsingHeaderHeight =
                    resources.getDimensionPixelSize(R.dimen.collapsing_header_height);
            //noinspection ConstantConditions
            nestedScrollView.setPadding(0,
                    SystemBarsUtils.getStatusBarHeight(getActivity()) + collapsingHeaderHeight,
                    0,
                    SystemBarsUtils.getBottomInset(getActivity()));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //noinspection ConstantConditions
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // false lets the WebView load the link in place.
                return false;
            }
        });

        // Sets padding for the current bar sizes now; the listener registered next keeps it
        // current after later bar changes.
        updatePadding();
        SystemBarsUtils.listeners.add(paddingListener);

        return view;
    }
}
