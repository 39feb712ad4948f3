/*
 * List item wrapping a Station, with a final listener whose onFavoriteToggle callback takes a
 * MetaTrack rather than the item itself.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.stations.Station;

public class StationItem extends ListItem<Station> {

    public final StationListener listener;

    public interface StationListener {

        void onFavoriteToggle(MetaTrack track);

    }

    public StationItem(Station station, StationListener listener) {
        super(station);
        this.listener = listener;
    }

}
