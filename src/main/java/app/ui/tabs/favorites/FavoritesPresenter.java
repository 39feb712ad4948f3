/*
 * Presenter for the favorites screen; it inherits SearchPresenter unchanged.
 */
package app.ui.tabs.favorites;

import app.collapse.search.SearchPresenter;

public class FavoritesPresenter extends SearchPresenter {
}
