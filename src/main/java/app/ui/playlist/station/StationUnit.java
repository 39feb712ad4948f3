/*
 * Station list item that adds nothing and only forwards its station and listener.
 */
package app.ui.playlist.station;

import com.evroren.recradio.data.model.stations.Station;

public class StationUnit extends StationUnitBase {

    public StationUnit(Station station, PlaylistUnitListener listener) {
        super(station, listener);
    }
}
