/*
 * Marker contract for a web page list that adds nothing to the collapsing list view.
 */
package app.webpage.contract;

import app.collapse.search.list.CollapsingListView;

public interface WebPageContract extends CollapsingListView {

}
