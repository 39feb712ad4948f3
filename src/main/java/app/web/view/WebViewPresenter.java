/*
 * Drives the in-app web page fragment. onStart applies the JavaScript setting and loads the start
 * URL, and the lifecycle and error hooks hide the progress bar. For each navigated link, handleUrl
 * decides whether to return it to WebViewActivity as a result, hand it to an outside app, or load
 * it in place. Every view action goes through runOrQueue or runOnView and casts the view to
 * WebViewFragment.
 */
package app.web.view;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.activity.webView.fragment.WebViewFragment;

import timber.log.Timber;

public class WebViewPresenter extends WebViewPresenterBase {
    /**
     * When false, opening a link externally also closes the web view.
     */
    public boolean autoReload;
    public boolean pageLoaded;
    public final String[] hosts;
    public final boolean javaScriptEnabled;
    public final boolean openExternally;
    public final String url;

    public WebViewPresenter(String url, boolean javaScriptEnabled, boolean openExternally, String[] hosts) {
        this.url = url;
        this.javaScriptEnabled = javaScriptEnabled;
        this.openExternally = openExternally;
        this.hosts = hosts;
    }

    /**
     * Shared by onError, onResume, onPause and onDestroy.
     */
    public static void hideProgress(WebViewScreen view) {
        ((WebViewFragment) view).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        runOrQueue(view -> {
            boolean javaScriptEnabled = this.javaScriptEnabled;
            WebViewFragment fragment = (WebViewFragment) view;
            // JavaScript is set before the load, so the first page already runs with it.
            fragment.webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
            String url = this.url;
            fragment.webView.loadUrl(url);
        });
    }

    /**
     * A failed load hides the progress bar.
     */
    public void onError() {
        runOrQueue(WebViewPresenter::hideProgress);
    }

    public void showProgress() {
        runOrQueue(view -> ((WebViewFragment) view).progressBar.setVisibility(View.VISIBLE));
    }

    /**
     * Returns false only when the link is loaded here through LoadUrlAction; true means it was
     * handled another way.
     */
    public boolean handleUrl(String link) {
        try {
            // Host matching is a substring test, so any entry found anywhere in the link counts; a
            // throw during the check is logged, and the link falls through to the scheme checks.
            if (!TextUtils.isEmpty(link) && this.hosts != null) {
                String[] hosts = this.hosts;
                for (String host : hosts) {
                    if (link.contains(host)) {
                        runOrQueue(view -> {
                            FragmentActivity activity = ((WebViewFragment) view).getActivity();
                            if (activity != null && activity instanceof WebViewActivity) {
                                ((WebViewActivity) activity).finishWithResult(link);
                            }
                        });
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
            Timber.e(th);
        }
        // tel: and mailto: links both go to AppUtils.openInBrowser when the fragment still has an
        // activity.
        if (!TextUtils.isEmpty(link) && link.startsWith("tel:")) {
            runOrQueue(view -> {
                Fragment fragment = (WebViewFragment) view;
                if (fragment.getActivity() != null) {
                    AppUtils.openInBrowser(link, fragment.getActivity());
                }
            });
        } else if (TextUtils.isEmpty(link) || !link.startsWith("mailto:")) {
            // Empty links also arrive here. Links other than the start URL leave the app when
            // openExternally is set; the start URL, or any link when openExternally is not set, is
            // loaded in place.
            if (!this.url.equals(link) && this.openExternally) {
                runOnView(view -> {
                    Fragment fragment = (WebViewFragment) view;
                    if (fragment.getActivity() != null) {
                        AppUtils.openInBrowser(link, fragment.getActivity());
                    }
                });
                if (!this.autoReload) {
                    runOrQueue(view -> ((WebViewFragment) view).closeWebView());
                }
            } else {
                runOrQueue(view -> ((WebViewFragment) view).progressBar.setVisibility(View.VISIBLE));
                runOnView(new LoadUrlAction(link));
                return false;
            }
        } else {
            runOrQueue(view -> {
                Fragment fragment = (WebViewFragment) view;
                if (fragment.getActivity() != null) {
                    AppUtils.openInBrowser(link, fragment.getActivity());
                }
            });
        }
        return true;
    }

    public void onResume() {
        runOrQueue(WebViewPresenter::hideProgress);
    }

    public void onPause() {
        runOrQueue(WebViewPresenter::hideProgress);
    }

    public void onDestroy() {
        runOrQueue(WebViewPresenter::hideProgress);
    }
}
