/*
 * Marker view type for the web fragment, adding nothing to LoadableView.
 */
package app.web.view;

import app.presenter.LoadableView;

public interface WebViewScreen extends LoadableView {
}
