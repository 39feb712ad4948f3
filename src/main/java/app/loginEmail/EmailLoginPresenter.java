/*
 * Email login presenter that reports type 1, shows an EmailLoginCollapsingFragment and, when
 * closing, passes false to the view's login result callback.
 */
package app.loginEmail;

import androidx.fragment.app.Fragment;

import app.base.MvpActivity;
import app.loginEmail.page.EmailLoginCollapsingFragment;

public class EmailLoginPresenter extends EmailLoginPresenterBase {
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void closeView() {
        // The shared LoginStateSetter instance does the work, calling onLoginResult(false) on the
        // attached view.
        runOrQueue(LoginStateSetter.INSTANCE);
    }

    public EmailLoginPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        return new EmailLoginCollapsingFragment();
    }
}
