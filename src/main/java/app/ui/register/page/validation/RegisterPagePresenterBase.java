/*
 * Base presenter typed to RegisterPageView, extended by RegisterPagePresenter, adding nothing.
 */
package app.ui.register.page.validation;

import app.presenter.BasePresenter;

public abstract class RegisterPagePresenterBase
        extends BasePresenter<RegisterPageView> {

}
