/*
 * Supplies the city list, filtered by the search query and with the chosen city checked. Fetched
 * cities go into the shared CityViewModel. Its observer, registered in the constructor, caches
 * them in cities and rebuilds the list, and setSearchQuery filters that cache again without a new
 * fetch. Each built item carries onCityClicked, which hands the clicked City back to the hosting
 * SelectCityActivity.
 */
package app.ui.city.page.list;

import app.cities.CityViewModel;
import app.data.remote.CitiesRepository;
import app.ui.cities.CitySelectableItem;
import app.ui.cities.SelectableItem;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.activity.selectCity.SelectCityActivity;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.cities.City;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityListPresenter extends CityListPresenterBase {

    public String searchQuery = null;

    public City selectedCity;

    public List<City> cities;

    public CityViewModel viewModel;

    public CityListPresenter(City selectedCity, Fragment fragment) {
        this.selectedCity = selectedCity;

        viewModel = ViewModelProviders.of(fragment).get(CityViewModel.class);

        // Registered with the fragment as lifecycle owner; each published list replaces the cache
        // before display, so later query changes filter the newest data.
        viewModel.getCities().observe(fragment, cities -> {
            this.cities = cities;
            showCities(cities);
        });
    }

    /**
     * selectableItem's value must be a City and the view's activity a SelectCityActivity, or these casts
     * throw.
     */
    public final void onCityClicked(SelectableItem selectableItem) {
        runOrQueue(view -> {
            City city = (City) selectableItem.getValue();
            SelectCityActivity selectCityActivity = (SelectCityActivity) ((CityListFragment) view).getActivity();
            selectCityActivity.returnSelectedCity(city);
        });
    }

    public final void showCities(List<City> cities) {
        List<City> filteredCities = new ArrayList<>();

        // Null cities, as before any result has arrived, yields an empty item list rather than an
        // error.
        if (cities != null) {
            // A blank searchQuery shows every city unfiltered.
            if (AppUtils.isBlank(searchQuery)) {
                filteredCities.addAll(cities);
            } else {
                for (City city : cities) {
                    final String cityName = city.getName();
                    // Matching is a case-insensitive substring test on the name: query "ar" keeps
                    // "Paris", since "paris" contains "ar". Cities with a null name are dropped
                    // whenever a query is set.
                    if (cityName != null &&
                            cityName.toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredCities.add(city);
                    }
                }
            }
        }

        final List citySelectableItems = new ArrayList<>();

        for (City city : filteredCities) {
            // An item is checked only when selectedCity is set and its id equals this city's id,
            // so with no selected city nothing is checked.
            CitySelectableItem selectableItem = new CitySelectableItem(
                    city,
                    selectedCity != null && selectedCity.getId() == (city.getId()),
                    this::onCityClicked
            );
            citySelectableItems.add(selectableItem);
        }

        // The whole filtered list replaces the adapter's items in one call.
        runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(citySelectableItems));
    }

    @Override public void setSearchQuery(String searchQuery) {
        // The query must be stored before showCities runs, since showCities reads the field rather
        // than a parameter.
        this.searchQuery = searchQuery;
        showCities(cities);
    }

    /**
     * Runs when the view attaches; only the first attach fetches. Results reach the view only
     * through the viewModel observer set up in the constructor.
     */
    @Override public void onViewAttached(boolean force) {
        if (force) {
            disposables.add(
                    CitiesRepository.InstanceHolder.instance.getCities2()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    citiesResponse -> {
                                        List<City> cities = citiesResponse.getCities();
                                        viewModel.updateCities(cities);
                                    },
                                    this::showError
                            )
            );
        }
    }
}
