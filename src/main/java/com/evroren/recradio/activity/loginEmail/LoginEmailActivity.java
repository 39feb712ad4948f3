/*
 * Hosts the e-mail login screen as a single tab whose fragment comes from the presenter. When the
 * presenter reports a login result, a success sets RESULT_OK and the screen closes in either case.
 * LoginActivity treats that OK for request 222 as a reason to close itself. Entering and leaving
 * use horizontal slide transitions.
 */
package com.evroren.recradio.activity.loginEmail;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.loginEmail.EmailLoginPresenter;
import app.loginEmail.EmailLoginPresenterBase;
import app.loginEmail.EmailLoginView;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;

public class LoginEmailActivity extends BaseTabActivity<EmailLoginPresenterBase> implements EmailLoginView {

    /**
     * The intent only names this activity; LoginFragment starts it for a result.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, LoginEmailActivity.class);
    }

    @Override
    public EmailLoginPresenterBase createPresenter() {
        return new EmailLoginPresenter(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_simple;
    }

    @Override
    public void onFragmentReady(BaseFragment fragment) {
    }

    @Override
    public Fragment getTabFragment(int tab) {
        // Fragment creation is left to the presenter.
        return presenter.createFragment(tab);
    }

    @Override
    public int getTabCount() {
        // Only one tab is ever reported. getType runs before the presenter creates the
        // fragment.
        presenter.getType();
        return 1;
    }

    @Override
    public void onLoginResult(boolean result) {
        // Without this, the result stays at the default RESULT_CANCELED, so the login screen stays
        // open after a failed or abandoned login.
        if (result) {
            setResult(Activity.RESULT_OK);
        }
        handleBackPress(false);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the presenter rather than finishing directly.
        presenter.closeView();
    }

    @Override
    public void onPauseAfterBack() {
        // The previous screen comes back from the left while this one leaves to the right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBeforeCreate() {
        // Slides in from the right while the previous screen exits to the left.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
