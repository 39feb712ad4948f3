package app.web;

import app.base.MvpActivity;

public class UrlPresenter extends BaseWebPresenter {
    public boolean clearHistory;
    public String[] hosts;
    public boolean javaScriptEnabled;
    public String title;
    public String url;

    public UrlPresenter(MvpActivity mvpActivity, String title, String url, boolean javaScriptEnabled, boolean clearHistory, String[] hosts) {
        super(mvpActivity);
        this.title = title;
        this.url = url;
        this.javaScriptEnabled = javaScriptEnabled;
        this.clearHistory = clearHistory;
        // The hosts array is stored as passed, without a copy.
        this.hosts = hosts;
    }

    @Override
    public void onStart() {
        // Only title reaches the view here (its bar); this class does nothing with javaScriptEnabled,
        // clearHistory or hosts beyond storing them.
        runOrQueue(view -> view.loadUrl(title));
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public void dismiss() {
        runOrQueue(WebView2::close);
    }
}
