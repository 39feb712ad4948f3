package app.ui.city.page.list;

import app.cities.CityViewModel;
import app.data.remote.CitiesRepository;
import app.ui.cities.CitySelectableItem;
import app.ui.cities.SelectableItem;

import app.util.n_2;

import androidx.fragment.app.Fragment;

import b.a.b.b.a.m_2;

import com.evroren.recradio.activity.selectCity.SelectCityActivity;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.cities.City;

import g.a.w.b_2;

import java.util.ArrayList;
import java.util.List;

public class CityListPresenter extends CityListPresenterBase {

    public String searchQuery = null;

    public City selectedCity;

    public List<City> cities;

    public CityViewModel viewModel;

    public CityListPresenter(City selectedCity, Fragment fragment) {
        this.selectedCity = selectedCity;

        viewModel = m_2.a(fragment).a(CityViewModel.class);

        // Caches each new list so that a later search query can refilter it without reloading.
        viewModel.getCities().a(fragment, cities -> {
            this.cities = cities;
            showCities(cities);
        });
    }

    /**
     * selectableItem.data must be a City and the view's g() a SelectCityActivity, or these casts
     * throw.
     */
    public final void onCityClicked(SelectableItem selectableItem) {
        runOrQueue(view -> {
            City city = (City) selectableItem.data;
            SelectCityActivity selectCityActivity = (SelectCityActivity) ((CityListFragment) view).g();
            selectCityActivity.returnSelectedCity(city);
        });
    }

    /**
     * Null cities yield an empty list, which is still pushed to the view.
     */
    public final void showCities(List<City> cities) {
        List<City> filteredCities = new ArrayList<>();

        if (cities != null) {
            // When n_2.a accepts searchQuery, every city is shown unfiltered.
            if (n_2.a((CharSequence) searchQuery)) {
                filteredCities.addAll(cities);
            } else {
                for (City city : cities) {
                    final String cityName = city.getName();
                    // Cities with no name never match; matching is a case-insensitive substring
                    // test in the default locale, so "mos" matches "Moscow".
                    if (cityName != null &&
                            cityName.toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredCities.add(city);
                    }
                }
            }
        }

        final List citySelectableItems = new ArrayList<>();

        for (City city : filteredCities) {
            CitySelectableItem selectableItem = new CitySelectableItem(
                    city,
                    selectedCity != null && selectedCity.getId() == (city.getId()),
                    this::onCityClicked
            );
            citySelectableItems.add(selectableItem);
        }

        // A fresh item list is built on every call, so each update replaces the adapter's items.
        runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(citySelectableItems));
    }

    /**
     * Refilters the cached list; before the first load cities is null, so the view gets an empty
     * list.
     */
    @Override public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        showCities(cities);
    }

    /**
     * Without force nothing is fetched; results reach the view only through the viewModel observer
     * set up in the constructor.
     */
    @Override public void loadCities(boolean force) {
        if (force) {
            disposables.c(
                    CitiesRepository.InstanceHolder.INSTANCE.getCities2()
                            .b(b_2.b())
                            .a(g.a.q.a.a_2.a())
                            .a(
                                    citiesResponse -> {
                                        List<City> cities = citiesResponse.getCities();
                                        viewModel.updateCities(cities);
                                    },
                                    this::onError
                            )
            );
        }
    }
}
