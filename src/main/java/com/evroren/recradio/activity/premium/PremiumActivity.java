/*
 * Hosts the premium screen as a tab activity with exactly one page, built by the
 * SinglePremiumPageSource presenter. The screen slides in from the bottom and slides out to the
 * bottom. The back key is passed to the presenter's dismiss, while close() goes through the base
 * class's handleBackPress(false).
 */
package com.evroren.recradio.activity.premium;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.premium.page.PremiumPageSource;
import app.premium.page.PremiumPageView;
import app.premium.page.SinglePremiumPageSource;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;

public class PremiumActivity extends BaseTabActivity<PremiumPageSource> implements PremiumPageView {

    /**
     * Only the activity class is set; no extras are passed.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, PremiumActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_simple;
    }

    @Override
    public int getTabCount() {
        presenter.getPageCount();
        // the premium screen always has a single page
        return 1;
    }

    @Override
    public void onFragmentReady(BaseFragment fragment) {

    }

    @Override
    public Fragment getTabFragment(int position) {
        // Page fragments come from the presenter, so this activity holds no page content itself.
        return presenter.createFragment(position);
    }

    @Override
    public void close() {
        handleBackPress(false);
    }

    @Override
    public void onBackPressed() {
        // Back is sent to the presenter rather than to the default finish.
        presenter.dismiss();
    }

    @Override
    public void onPauseAfterBack() {
        // On leaving, the outgoing screen slides down and the one below gets no animation.
        overridePendingTransition(R.anim.none, R.anim.exit_to_bottom);
    }

    @Override
    public void onBeforeCreate() {
        // Applied before creation so the opening slide-up is used instead of the default
        // transition.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.none);
    }

    @Override
    public PremiumPageSource createPresenter() {
        return new SinglePremiumPageSource(this);
    }
}
