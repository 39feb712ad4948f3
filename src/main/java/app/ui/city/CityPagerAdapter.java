/*
 * Abstract presenter base for a CityPagerView pager. Subclasses supply the page count and how
 * pages reset.
 */
package app.ui.city;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

public abstract class CityPagerAdapter extends ViewModelPresenter<CityPagerView> {

    public CityPagerAdapter(MvpActivity activity) {
        super(activity);
    }

    public abstract int getPageCount();

    public abstract void resetPages();

}
