/*
 * Common base for station list items, fixing the playlist holder's unit type to Station.
 */
package app.ui.playlist.station;

import app.ui.playlist.units.PlaylistUnitHolder;

import com.evroren.recradio.data.model.stations.Station;

public abstract class StationUnitBase extends PlaylistUnitHolder<Station> {

    public StationUnitBase(Station station, PlaylistUnitListener listener) {
        super(station, listener);
    }
}
