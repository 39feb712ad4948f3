/*
 * Hosts the single-tab login screen. The presenter made in createPresenter supplies the tab
 * fragment and handles back presses. The e-mail login and registration screens are started through
 * this activity, so their results come back here, and a successful one closes the login screen.
 * The screen slides in from the bottom and slides out to the bottom.
 */
package com.evroren.recradio.activity.login;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.login.LoginPresenter;
import app.login.LoginPresenterBase;
import app.login.LoginView;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;

public class LoginActivity extends BaseTabActivity<LoginPresenterBase> implements LoginView {

    /**
     * The intent only names this activity; the caller starts it.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }

    @Override
    public LoginPresenterBase createPresenter() {
        return new LoginPresenter(this);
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
        // The presenter built in createPresenter creates each tab fragment.
        return presenter.createFragment(tab);
    }

    @Override
    public int getTabCount() {
        // getType runs every time the tab count is requested, before the presenter is asked
        // for a fragment.
        presenter.getType();
        return 1;
    }

    @Override
    public void close() {
        // Closing uses the base back handling with false, the same call the e-mail screen makes
        // after a login result.
        handleBackPress(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LoginFragment starts both screens on this activity rather than on itself, so their
        // results arrive here and not in the fragment.
        super.onActivityResult(requestCode, resultCode, data);
        // 222: e-mail login, 223: registration; a successful result closes this screen
        if (requestCode == 222) {
            if (resultCode == Activity.RESULT_OK) {
                close();
            }
        }
        if (requestCode == 223) {
            if (resultCode == Activity.RESULT_OK) {
                close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the presenter instead of the default finish, so the presenter decides
        // when the screen closes.
        presenter.closeView();
    }

    @Override
    public void onPauseAfterBack() {
        // The leaving screen slides down while the incoming one does not animate.
        overridePendingTransition(R.anim.none, R.anim.exit_to_bottom);
    }

    @Override
    public void onBeforeCreate() {
        // Runs before creation so the screen slides up from the bottom on entry.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.none);
    }
}
