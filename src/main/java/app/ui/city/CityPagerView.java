/*
 * View side of the city pager. CityPager.resetPages asks it to close().
 */
package app.ui.city;

import app.presenter.MessageAndFlagView;

public interface CityPagerView extends MessageAndFlagView {
    void close();
}
