/*
 * View type for the records screen that adds nothing to CollapsingView.
 */
package app.ui.records;

import app.collapse.search.CollapsingView;

public interface RecordsView extends CollapsingView {
}
