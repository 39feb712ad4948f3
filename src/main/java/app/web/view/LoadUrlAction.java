/*
 * Deferred view action that loads a fixed URL into the web fragment's WebView when it is run
 * against a view.
 */
package app.web.view;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;

import com.evroren.recradio.activity.webView.fragment.WebViewFragment;

public final class LoadUrlAction implements WeakViewHolder.ViewAction {
    private final String url;

    public LoadUrlAction(String url) {
        this.url = url;
    }

    @Override
    public final void run(SingleView view) {
        String str = this.url;
        ((WebViewFragment) view).webView.loadUrl(str);
    }
}
