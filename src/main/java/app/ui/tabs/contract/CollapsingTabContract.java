/*
 * Marker contract for a collapsing tab view that adds nothing to LoadableView.
 */
package app.ui.tabs.contract;

import app.presenter.LoadableView;

public interface CollapsingTabContract extends LoadableView {
}
