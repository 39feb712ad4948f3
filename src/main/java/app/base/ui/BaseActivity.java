/*
 * Base screen for the MVP activities. It uses BaseActivityDelegate as the presenter and binds
 * ButterKnife views when asked, releasing them in onDestroy. It plays a right-to-left slide in the
 * onBeforeCreate hook and the reverse slide in onPauseAfterBack, and it swaps fragments into a
 * container view.
 */
package app.base.ui;

import app.base.MvpActivity;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.FragmentTransaction;

import com.evroren.recradio.black.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends MvpActivity<BaseActivityDelegate> {
    /**
     * Set only by bindViews, so it stays null if a subclass never calls it; onDestroy checks for
     * that before unbinding.
     */
    public Unbinder unbinder;

    public final void bindViews() {
        this.unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPauseAfterBack() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public final void replaceFragment(Fragment fragment, int i) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The transaction is committed right away with no tag, and the fragment takes the place of
        // whatever the container i held.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(i, fragment, null);
        transaction.commit();
    }

    @Override
    public BaseActivityDelegate createPresenter() {
        return new BaseActivityDelegate(this);
    }
}
