/*
 * Single-page registration pager presenter. Every position yields a new RegisterFragment.
 * Resetting pages passes the shared RegisterCloseAction to runOrQueue, and that action clears the
 * view's loading flag.
 */
package app.ui.register;

import app.base.MvpActivity;
import app.ui.register.page.RegisterFragment;

import androidx.fragment.app.Fragment;

/**
 * Pager implementation.
 */

public class RegisterPager extends RegisterPagerAdapter {

    public RegisterPager(MvpActivity activity) {
        super(activity);
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public Fragment getFragment(int pos) {
        return new RegisterFragment();
    }

    @Override
    public void resetPages() {
        runOrQueue(RegisterCloseAction.INSTANCE);
    }
}
