/*
 * Presenter for the recent tracks screen; openSearch and all other behaviour are inherited from
 * SearchPresenter.
 */
package app.ui.recent.tracks;

import app.collapse.search.SearchPresenter;

public class RecentTracksPresenter extends SearchPresenter {

}
