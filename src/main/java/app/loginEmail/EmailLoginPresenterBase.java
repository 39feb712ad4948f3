/*
 * Abstract email login presenter; subclasses give a type number, a close action and the fragment
 * to show for an index.
 */
package app.loginEmail;

import androidx.fragment.app.Fragment;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

public abstract class EmailLoginPresenterBase extends ViewModelPresenter<EmailLoginView> {
    public abstract int getType();

    public abstract void closeView();

    public abstract Fragment createFragment(int i);

    public EmailLoginPresenterBase(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
