/*
 * Abstract presenter that supplies the pages of the premium screen: how many there are, the
 * fragment for each position, and how the screen is dismissed.
 */
package app.premium.page;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

import androidx.fragment.app.Fragment;

public abstract class PremiumPageSource extends ViewModelPresenter<PremiumPageView> {



    public PremiumPageSource(MvpActivity activity) {
        super(activity);
    }

    public abstract Fragment createFragment(int position);

    public abstract int getPageCount();

    public abstract void dismiss();

}
