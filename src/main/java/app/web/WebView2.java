/*
 * View contract for the web screen: close, or load the given string.
 */
package app.web;

import app.presenter.MessageAndFlagView;

public interface WebView2 extends MessageAndFlagView {
    void close();

    void loadUrl(String str);
}
