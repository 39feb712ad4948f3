/*
 * Selectable list item for a city, passing the city on as the named value.
 */
package app.ui.cities;

import com.evroren.recradio.data.model.cities.City;

public class CitySelectableItem extends SelectableItem {
    public CitySelectableItem(City item, boolean selected, SelectableItem.SelectionListener listener) {
        super(item, selected, listener);
    }
}
