/*
 * Search presenter typed to RegisterView, the base of RegisterPresenter, adding no members.
 */
package app.ui.register.page;

import app.collapse.search.SearchPresenter;

public abstract class RegisterPresenterBase
        extends SearchPresenter<RegisterView> {

}
