package app.ui.city.page;

import app.presenter.BasePresenter;
import app.ui.city.page.list.CityListFragment;

import a.j.c.d_2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.cities.City;

import k.a.f_2;

public class CityFragment extends BaseCollapsingFragment
        implements CityView {

    /**
     * Filled from the arguments in b() and passed on to the list page when the pager is built.
     */
    public City selectedCity;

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
        return a(com.evroren.recradio.black.R.string.city);
    }

    @Override
    public View createTopActionsView(LayoutInflater inflater, ViewGroup appBar) {
        View view = inflater.inflate(com.evroren.recradio.black.R.layout.include_search_actions, appBar, false);
        view.findViewById(com.evroren.recradio.black.R.id.search_icon).setOnClickListener(this::openSearch);
        return view;
    }

    private void openSearch(View view) {
        // This cast holds because createPresenter returns a CityPresenterBase.
        CityPresenterBase presenter = (CityPresenterBase) this.presenter;

        presenter.openSearch();
    }

    @Override
    public void initPagerAdapter(d_2 adapter) {
        // Without a selected city the list fragment gets no arguments, so it marks no city as
        // selected.
        City city =selectedCity;
        CityListFragment cityFragment = new CityListFragment();
        if (city != null) {
            Bundle bundle = new Bundle();
            // The "city" key must match the one CityListFragment.createPresenter reads.
            bundle.putParcelable("city", f_2.a(city));
            cityFragment.e(bundle);
        }
        adapter.f.add(cityFragment);
        adapter.h.add(null);
    }

    @Override
    public void b(Bundle savedState) {
        super.b(savedState);

        // f can be null when no arguments were given; selectedCity then stays null.
        if (f != null) {
            if (f.containsKey("city")) {
                Parcelable cityParcelable = f.getParcelable("city");
                this.selectedCity = (City) f_2.a(cityParcelable);
            }
        }
    }
}
