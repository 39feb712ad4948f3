/*
 * Abstract base binding the web fragment presenter to WebViewScreen.
 */
package app.web.view;

import app.presenter.BasePresenter;

public abstract class WebViewPresenterBase extends BasePresenter<WebViewScreen> {
}
