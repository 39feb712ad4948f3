/*
 * Station list item that passes its station and listener straight to the base.
 */
package app.ui.playlist.station;

import com.evroren.recradio.data.model.stations.Station;

public class StationPlayableUnit extends StationUnitBase {
    public StationPlayableUnit(Station station, PlaylistUnitListener listener) {
        super(station, listener);
    }
}
