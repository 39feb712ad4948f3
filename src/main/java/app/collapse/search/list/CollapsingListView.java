package app.collapse.search.list;

import app.list.base.BaseListView;

/**
 * Marker interface for collapsing list views that adds nothing to BaseListView.
 */
public interface CollapsingListView extends BaseListView {
}
