/*
 * Abstract presenter base for the registration pager. Subclasses give the page count, build the
 * Fragment for a position and define how pages reset.
 */
package app.ui.register;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

import androidx.fragment.app.Fragment;

public abstract class RegisterPagerAdapter extends ViewModelPresenter<RegisterPagerView> {

    public RegisterPagerAdapter(MvpActivity activity) {
        super(activity);
    }

    public abstract int getPageCount();

    public abstract Fragment getFragment(int position);

    public abstract void resetPages();
}
