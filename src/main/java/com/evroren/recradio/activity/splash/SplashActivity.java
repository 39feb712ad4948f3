/*
 * Shows a fullscreen splash screen as an activity with a single tab, whose pages come from
 * SplashPresenter. navigateToMain starts MainActivity and then runs AppStartHelper.start with this
 * activity. close ends the screen through handleBackPress(false). A back press disposes the
 * presenter's subscriptions before it asks for close. Both the opening and the leaving transitions
 * use the splash animations.
 */
package com.evroren.recradio.activity.splash;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.splash.BaseSplashPresenter;
import app.splash.SplashPresenter;
import app.splash.SplashView;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.black.R;

import compat.core.app.AppStartHelper;

public class SplashActivity extends BaseTabActivity<BaseSplashPresenter> implements SplashView {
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
    public void onFragmentReady(BaseFragment fragment) {
    }

    @Override
    public Fragment getTabFragment(int position) {
        // Pages are built by the presenter's createFragment, not here.
        return presenter.createFragment(position);
    }

    @Override
    public void close() {
        handleBackPress(false);
    }

    @Override
    public void navigateToMain() {
        startActivity(MainActivity.createIntent((Activity) this));
        AppStartHelper.start(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1024 is the fullscreen window flag
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void onBackPressed() {
        SplashPresenter splashPresenter = (SplashPresenter) presenter;
        // The subscriptions are disposed first, so they can deliver nothing more once close has
        // been requested.
        splashPresenter.subscriptions.dispose();
        // close runs through runOrQueue on the view that the presenter passes in, not by a direct
        // call.
        splashPresenter.runOrQueue(SplashView::close);
    }

    @Override
    public void onPauseAfterBack() {
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }

    @Override
    public BaseSplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }
}
