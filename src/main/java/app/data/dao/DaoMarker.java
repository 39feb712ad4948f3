package app.data.dao;

import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

/**
 * Queries of the station table, implemented by StationDaoImpl.
 */
public interface DaoMarker {
    List<Station> getAllStations();
}
