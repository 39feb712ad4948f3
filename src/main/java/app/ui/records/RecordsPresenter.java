/*
 * Presenter for the records screen; all behaviour is inherited from SearchPresenter.
 */
package app.ui.records;

import app.collapse.search.SearchPresenter;

public class RecordsPresenter extends SearchPresenter {

}
