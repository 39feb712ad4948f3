/*
 * Hosts the WebView for WebViewActivity and reports page events to a WebViewPresenter.
 * createPresenter rebuilds the settings from the fragment arguments, using "" and false as
 * defaults. onCreateView shows progress first. Its WebViewClient then sets pageLoaded and hides
 * progress when a page finishes, sends errors to onError, and lets handleUrl decide whether a
 * navigation is taken over. closeWebView is how the screen closes its host activity.
 */
package com.evroren.recradio.activity.webView.fragment;

import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.web.view.WebViewPresenter;
import app.web.view.WebViewScreen;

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
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.activity.webView.WebViewActivity;

public class WebViewFragment extends BaseFragment
        implements WebViewScreen {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public BasePresenter createPresenter() {
        final Bundle bundle = getArguments();
        final String url = bundle.getString("url", "");
        final boolean jsEnabled = bundle.getBoolean("js_enabled", false);
        final boolean openLinksInBrowser = bundle.getBoolean("open_links_in_browser", false);
        final String[] closeStrings;
        // The array is null when the key is absent or was stored as null; the presenter must
        // accept both cases.
        if(bundle.containsKey("close_strings")) {
            closeStrings = bundle.getStringArray("close_strings");
        } else {
            closeStrings = null;
        }
        return new WebViewPresenter(url, jsEnabled, openLinksInBrowser, closeStrings);
    }

    @Override
    public int getLayoutRes() {
        return com.evroren.recradio.black.R.layout.fragment_webview;
    }

    /**
     * Does nothing when the host is not a WebViewActivity, so the fragment can sit in another
     * activity without closing it.
     */
    public void closeWebView() {
        final FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final WebSettings settings = webView.getSettings();
        // Together with the wide viewport, this starts the page zoomed out to fit the screen
        // width; built-in zoom, pinch included, stays off.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                final WebViewPresenter webViewPresenter = (WebViewPresenter) presenter;
                // The flag is set before progress is hidden, and hideProgress goes through
                // runOnView rather than being called directly.
                webViewPresenter.pageLoaded = true;
                webViewPresenter.runOnView(WebViewPresenter::hideProgress);
            }

            // Both error overloads report through onError.
            @Override
            public void onReceivedError(final WebView view, final int errorCode,
                                        final String description,
                                        final String failingUrl) {
                ((WebViewPresenter) presenter).onError();
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request,
                                        final WebResourceError error) {
                // The request-based overload fires for any failing resource, not only the main
                // page, so onError can run several times per load.
                super.onReceivedError(view, request, error);
                ((WebViewPresenter) presenter).onError();
            }

            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
                                            final WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only a failing main-frame response counts as a page error; a broken image or
                // script on the page is ignored.
                if(request.isForMainFrame()) {
                    ((WebViewPresenter) presenter).onError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView from loading the URL itself; returning false
                // lets it navigate as normal.
                return ((WebViewPresenter) presenter).handleUrl(request.getUrl().toString());
            }
        });
        ((WebViewPresenter) presenter).showProgress();
        // Progress starts here and stays visible until onPageFinished hides it.
        return view;
    }
}
