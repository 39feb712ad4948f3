/*
 * Loadable view contract for a web page item, adding no methods.
 */
package app.webpage.model;

import app.presenter.LoadableView;

public interface WebPageItem extends LoadableView {



}
