/*
 * Declares the operations on FavoriteStation records: a LiveData list to observe, a fetch filtered
 * by sync status, insert, status update, and single or full deletion.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import java.util.List;

/**
 * Queries of the favoriteStation table, implemented by FavoriteStationDaoImpl.
 */
public interface PlaybackDao {
    LiveData<List<FavoriteStation>> observeStations();

    List<FavoriteStation> getStationsBySyncStatus(String syncStatus);

    void deleteStation(long id);

    void insert(FavoriteStation station);

    void updateSyncStatus(long id, String syncStatus);

    void deleteAll();
}
