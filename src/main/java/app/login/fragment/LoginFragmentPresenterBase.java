/*
 * Base presenter type for login fragments bound to LoginFragmentView.
 */
package app.login.fragment;

import app.presenter.BasePresenter;

public abstract class LoginFragmentPresenterBase extends BasePresenter<LoginFragmentView> {
}
