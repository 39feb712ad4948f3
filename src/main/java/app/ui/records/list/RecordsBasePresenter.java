/*
 * Presenter base for the records list that binds RefreshingListPresenter to RecordsListView.
 */
package app.ui.records.list;

import app.collapse.search.list.RefreshingListPresenter;

public abstract class RecordsBasePresenter extends RefreshingListPresenter<RecordsListView> {
}
