/*
 * Loadable view contract for the registration form page, adding no members.
 */
package app.ui.register.page.validation;

import app.presenter.LoadableView;

public interface RegisterPageView extends LoadableView {

}
