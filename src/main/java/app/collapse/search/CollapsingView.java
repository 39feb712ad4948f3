/*
 * Marker interface for collapsing search screens that adds nothing to LoadableView.
 */
package app.collapse.search;

import app.presenter.LoadableView;

public interface CollapsingView extends LoadableView {
}
