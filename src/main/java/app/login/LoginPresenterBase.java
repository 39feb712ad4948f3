/*
 * Abstract login presenter; subclasses give a type number, a close action and the fragment to show
 * for an index.
 */
package app.login;

import androidx.fragment.app.Fragment;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

public abstract class LoginPresenterBase extends ViewModelPresenter<LoginView>{
    public abstract int getType();
    public abstract void closeView();
    public abstract Fragment createFragment(int i);

    public LoginPresenterBase(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

}
