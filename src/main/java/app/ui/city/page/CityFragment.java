/*
 * Builds the city screen: a collapsing layout with an expanded header, no tabs, the city title and
 * a search icon whose click goes to the presenter's openSearch. onCreate reads the selected City
 * from the "city" argument. initPagerAdapter later wraps it again under the same key for the
 * single CityListFragment page, so the choice travels from this fragment's arguments to the list's
 * presenter.
 */
package app.ui.city.page;

import app.presenter.BasePresenter;
import app.ui.city.page.list.CityListFragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.cities.City;

import app.widget.pager.TabsPagerAdapter;

import org.parceler.Parcels;

public class CityFragment extends BaseCollapsingFragment
        implements CityView {

    /**
     * Filled from the arguments in onCreate() and passed on to the list page when the pager is built.
     */
    public City selectedCity;

    /**
     * openSearch casts this.presenter to CityPresenterBase, so this must keep returning one.
     */
    @Override public BasePresenter createPresenter() {
        return new CityPresenterBase();
    }

    @Override public boolean hasExpandedHeader() {
        return true;
    }

    @Override public boolean hasTabs() {
        return false;
    }

    @Override public String getTitle() {
        return getString(com.evroren.recradio.black.R.string.city);
    }

    @Override
    public View createTopActionsView(LayoutInflater inflater, ViewGroup appBar) {
        View view = inflater.inflate(com.evroren.recradio.black.R.layout.include_search_actions, appBar, false);
        view.findViewById(com.evroren.recradio.black.R.id.search_icon).setOnClickListener(this::openSearch);
        return view;
    }

    private void openSearch(View view) {
        CityPresenterBase presenter = (CityPresenterBase) this.presenter;

        presenter.openSearch();
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        City city =selectedCity;
        CityListFragment cityFragment = new CityListFragment();
        // With no selected city the list fragment gets no arguments at all, and its presenter
        // starts with no city checked.
        if (city != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("city", Parcels.wrap(city));
            cityFragment.setArguments(bundle);
        }
        adapter.fragments.add(cityFragment);
        // Each fragment added gets a matching titles entry; here it is null.
        adapter.titles.add(null);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The arguments can be null when none were given; selectedCity then stays null.
        if (getArguments() != null) {
            if (getArguments().containsKey("city")) {
                Parcelable cityParcelable = getArguments().getParcelable("city");
                // Parcels.unwrap turns the Parceler wrapper back into a City; an entry of another
                // type under "city" would fail this cast.
                this.selectedCity = (City) Parcels.unwrap(cityParcelable);
            }
        }
    }
}
