/*
 * View type for the records list that adds nothing to CollapsingListView.
 */
package app.ui.records.list;

import app.collapse.search.list.CollapsingListView;

public interface RecordsListView extends CollapsingListView {
}
