/*
 * Login screen presenter that reports type 1, builds a LoginFragment as its content and closes the
 * LoginView on request.
 */
package app.login;

import androidx.fragment.app.Fragment;

import app.base.MvpActivity;

import com.evroren.recradio.activity.login.fragment.LoginFragment;

public class LoginPresenter extends LoginPresenterBase{
    public LoginPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        return new LoginFragment();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void closeView() {
        runOrQueue(LoginView::close);
    }

}
