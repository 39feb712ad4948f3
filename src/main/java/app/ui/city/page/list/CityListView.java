/*
 * Collapsing list view contract that CityListFragment implements, adding no members.
 */
package app.ui.city.page.list;

import app.collapse.search.list.CollapsingListView;

public interface CityListView extends CollapsingListView {
}
