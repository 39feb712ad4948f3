/*
 * City screen search presenter that adds nothing to SearchPresenter; CityFragment casts to it.
 */
package app.ui.city.page;

import app.collapse.search.SearchPresenter;

public class CityPresenterBase
        extends SearchPresenter {
}
