/*
 * Marker interface for list views that adds nothing to LoadableView.
 */
package app.list.base;

import app.presenter.LoadableView;

public interface BaseListView extends LoadableView {
}
