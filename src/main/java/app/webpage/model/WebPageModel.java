/*
 * Presenter type for the web page model that inherits all its behaviour from the base presenter.
 */
package app.webpage.model;

import app.presenter.BasePresenter;

public class WebPageModel extends BasePresenter {

}
