/*
 * Shows a web page in a single-tab activity with a toolbar whose up button is a close icon.
 * Settings travel in three hops under the same string keys: createIntent writes them as intent
 * extras, createPresenter reads them into a UrlPresenter, and getTabFragment copies the
 * presenter's fields into the WebViewFragment's argument bundle. The clearHistory flag is carried
 * under "open_links_in_browser" and the host array under "close_strings", so any key renamed in
 * one hop must be renamed in all three. finishWithResult returns a URL to the caller under
 * "result_url".
 */
package com.evroren.recradio.activity.webView;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.web.BaseWebPresenter;
import app.web.UrlPresenter;
import app.web.WebView2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.webView.fragment.WebViewFragment;
import com.evroren.recradio.black.R;

public class WebViewActivity extends BaseTabActivity<BaseWebPresenter>
        implements WebView2 {

    public Toolbar toolbar;
    public View toolbarShadow;

    public ActionBar actionBar;

    /**
     * Mapping: the clearHistory argument is stored under "open_links_in_browser" and allowedHosts
     * under "close_strings".
     */
    public static Intent createIntent(Activity activity, String url, String title,
                                      boolean javaScriptEnabled, boolean clearHistory,
                                      String[] allowedHosts) {
        final Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("js_enabled", javaScriptEnabled);
        intent.putExtra("open_links_in_browser", clearHistory);
        intent.putExtra("close_strings", allowedHosts);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    public int getTabCount() {
        // The page count from the presenter is requested, but a fixed count of one is returned.
        presenter.getPageCount();
        return 1;
    }

    @Override
    public void onFragmentReady(BaseFragment baseFragment) {

    }

    @Override
    public Fragment getTabFragment(int position) {
        // Hand the presenter's page settings to the fragment as its arguments
        final UrlPresenter urlPresenter = (UrlPresenter) this.presenter;
        // These presenter fields hold the values createPresenter read from the intent, so the
        // fragment sees the same settings the caller passed.
        final String url = urlPresenter.url;
        final boolean jsEnabled = urlPresenter.javaScriptEnabled;
        final boolean openLinksInBrowser = urlPresenter.clearHistory;
        final String[] closeStrings = urlPresenter.hosts;
        final Fragment fragment = new WebViewFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("js_enabled", jsEnabled);
        bundle.putBoolean("open_links_in_browser", openLinksInBrowser);
        bundle.putStringArray("close_strings", closeStrings);
        // A null host array is still stored under its key, so the fragment's containsKey check
        // passes and it reads back null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void close() {
        handleBackPress(false);
    }

    @Override
    public void loadUrl(final String url) {
        // Only the toolbar title changes here; the page itself is loaded by the fragment.
        actionBar.setTitle(url);
    }

    /**
     * Sets RESULT_OK with the URL, then hides the keyboard before leaving, so it is not left open
     * over the previous screen.
     */
    public void finishWithResult(String data) {
        final Intent intent = new Intent();
        intent.putExtra("result_url", data);
        setResult(RESULT_OK, intent);
        hideKeyboard();
        handleBackPress(false);
    }

    @Override
    public void onBackPressed() {
        presenter.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar field is set by the view binding, and the code relies on it being bound by
        // the time super.onCreate returns.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onPauseAfterBack() {
        // Mirrors onBeforeCreate: the page rose from the bottom, so it drops back down.
        overridePendingTransition(R.anim.none, R.anim.exit_to_bottom);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.none);
    }

    @Override
    public BaseWebPresenter createPresenter() {
        final Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        final String title = intent.getStringExtra("title");
        // Missing boolean extras default to false, and a missing host array comes back as null.
        final boolean jsEnabled = intent.getBooleanExtra("js_enabled", false);
        final boolean openLinks = intent.getBooleanExtra("open_links_in_browser", false);
        final String[] closeStrings = intent.getStringArrayExtra("close_strings");
        return new UrlPresenter(this, title, url, jsEnabled,
                openLinks, closeStrings);
    }

}
