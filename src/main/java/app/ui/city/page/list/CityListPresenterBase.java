/*
 * Refreshing list presenter typed to CityListView, the base of CityListPresenter.
 */
package app.ui.city.page.list;

import app.collapse.search.list.RefreshingListPresenter;

public abstract class CityListPresenterBase
        extends RefreshingListPresenter<CityListView> {
}
