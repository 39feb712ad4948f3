package app.ui.city;

import com.evroren.recradio.data.model.cities.City;

/**
 * City selection listener.
 */

public interface CitySelectionListener {

    /**
     * Called when a city is selected.
     *
     * @param city selected city.
     */
    void onCitySelected(City city);

}
