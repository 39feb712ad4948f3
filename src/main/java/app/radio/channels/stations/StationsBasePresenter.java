/*
 * Common base for stations presenters, a refreshing list presenter over StationsView.
 */
package app.radio.channels.stations;

import app.collapse.search.list.RefreshingListPresenter;

public abstract class StationsBasePresenter extends RefreshingListPresenter<StationsView> {
}
