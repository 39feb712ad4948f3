/*
 * Presenter for the web page fragment, reusing the search presenter unchanged.
 */
package app.webpage.fragment;

import app.collapse.search.SearchPresenter;

public class WebPagePresenter extends SearchPresenter {

}
