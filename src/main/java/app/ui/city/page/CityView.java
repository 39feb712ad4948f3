/*
 * Collapsing view contract that CityFragment implements, with no members of its own.
 */
package app.ui.city.page;

import app.collapse.search.CollapsingView;

public interface CityView extends CollapsingView {
}
