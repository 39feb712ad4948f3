/*
 * Abstract BasePresenter specialised to LoginEmailView; it declares no members.
 */
package app.loginEmail.presenter;

import app.presenter.BasePresenter;

public abstract class LoginEmailBasePresenter extends BasePresenter<LoginEmailView> {

}
