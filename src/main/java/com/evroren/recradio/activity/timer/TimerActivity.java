/*
 * Runs the timer screen as a one-page tab activity whose behaviour comes from a TimerPresenter
 * built in createPresenter. The page fragment comes from presenter.createFragment. Back presses go
 * to presenter.dismiss, and close() leaves through handleBackPress(false). The screen slides in
 * from the right and slides back out to the right.
 */
package com.evroren.recradio.activity.timer;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.timer.BaseTimerPresenter;
import app.timer.TimerPresenter;
import app.timer.TimerView;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;

public class TimerActivity extends BaseTabActivity<BaseTimerPresenter>
        implements TimerView {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, TimerActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_simple;
    }

    @Override
    public int getTabCount() {
        presenter.getPageCount();
        return 1;
    }

    @Override
    public void onFragmentReady(BaseFragment baseFragment) {

    }

    @Override
    public Fragment getTabFragment(int position) {
        return presenter.createFragment(position);
    }

    @Override
    public void close() {
        handleBackPress(false);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the presenter instead of super.onBackPressed, so the default finishing does
        // not run here.
        presenter.dismiss();
    }


    @Override
    public void onPauseAfterBack() {
        // Mirrors onBeforeCreate: the screen entered from the right, so it leaves to the right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public BaseTimerPresenter createPresenter() {
        return new TimerPresenter(this);
    }
}
