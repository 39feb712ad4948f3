/*
 * Single-page city pager presenter holding a City. Resetting pages passes the view's close() to
 * runOrQueue.
 */
package app.ui.city;

import app.base.MvpActivity;

import com.evroren.recradio.data.model.cities.City;

/**
 * Pager implementation.
 */
public class CityPager extends CityPagerAdapter {

    public City city;

    public CityPager(City city, MvpActivity activity) {
        super(activity);
        this.city = city;
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public void resetPages() {
        runOrQueue(CityPagerView::close);
    }
}
