/*
 * Runs registration as an activity with a single tab, whose presenter is a RegisterPager created
 * in createPresenter. The base tab activity asks getTabFragment for each page, and the presenter
 * supplies it. A back press goes to the presenter's resetPages instead of closing the screen
 * directly. setLoading ends the screen through handleBackPress(false). Opening slides in from the
 * right, and leaving after back slides out to the right.
 */
package com.evroren.recradio.activity.register;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.ui.register.RegisterPager;
import app.ui.register.RegisterPagerAdapter;
import app.ui.register.RegisterPagerView;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;

public class RegisterActivity extends BaseTabActivity<RegisterPagerAdapter>
        implements RegisterPagerView {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, RegisterActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_simple;
    }

    @Override
    public int getTabCount() {
        // The presenter's page count is read and thrown away, so the tab count is always one.
        presenter.getPageCount();
        return 1;
    }

    @Override
    public void onFragmentReady(BaseFragment fragment) {
    }

    @Override
    public void setLoading(boolean show) {
        // RESULT_OK is set only when show is true, but handleBackPress(false) runs for both
        // values, so any call ends in back handling.
        if (show) setResult(Activity.RESULT_OK);
        handleBackPress(false);
    }

    @Override
    public Fragment getTabFragment(int position) {
        return presenter.getFragment(position);
    }

    @Override
    public void onBackPressed() {
        presenter.resetPages();
    }

    @Override
    public void onPauseAfterBack() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public RegisterPagerAdapter createPresenter() {
        return new RegisterPager(this);
    }
}
