/*
 * Declares the favorite-track operations: one LiveData query, a blocking lookup by sync status, an
 * insert, a status update and two deletes.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;

import java.util.List;

/**
 * Queries of the favoriteTrack table, implemented by FavoriteTrackDaoImpl.
 */
public interface FavoriteTrackDao {
    LiveData<List<FavoriteTrack>> observeTracks();

    List<FavoriteTrack> getTracksBySyncStatus(String syncStatus);

    void deleteTrack(long id);

    void insert(FavoriteTrack track);

    void updateSyncStatus(long id, String syncStatus);

    void deleteAll();
}
