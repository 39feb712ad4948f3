package app.station.cache;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.marker.StationCacheAware;
import app.data.dao.DaoMarker;
import app.data.dao.StationDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Repository of stations which takes them from local application cache.
 */
public class StationRepository implements StationCacheAware {
 /**
  * DAO object which contains low level ativities with cached data.
  */
  public DaoMarker stationDao;
  /**
   * Cached data which can be changed during while the application is running.
   */
 public LiveData<List<Station>> allStations;
 public LiveData<List<Station>> topStations;
 public LiveData<List<Station>> newStations;
 /**
  * Create new repository.
  * @param context - current Application context.
  */
  public  StationRepository( Context context) {
    super();
    RadioRoomDatabase db = RadioRoomDatabase.getInstance(context);
    // The casts below assume this returns a StationDaoImpl; any other DaoMarker fails with
    // ClassCastException.
    this.stationDao = db.stationDao();
    // Each observed list is built once here, so every reader shares these same LiveData instances.
    this.allStations = ((StationDaoImpl) this.stationDao).observeAllStations();
    this.topStations = ((StationDaoImpl) this.stationDao).observeFavoriteStations();
    this.newStations = ((StationDaoImpl) this.stationDao).observeFavoriteStationsDesc();
  }

  /**
   * Synchronize cached data with which contained in given list of stations.
   * @param list - new list of data which will replace currently cached data.
   */
  public  void replaceStations(List<Station> list) {
    // Only when the cache differs: clear it and insert the new list inside one outer transaction.
    // One save at a time (single scheduler): the pages that open together each save what they
    // load, and two saves at once would each insert the list after both had cleared it.
    Completable.fromAction(() -> {
      // List equality compares element by element and in order, so the same stations in another
      // order still cause a rewrite. An empty list clears a non-empty cache.
      if (!((StationDaoImpl) this.stationDao).getAllStations().equals(list)) {
        StationDaoImpl dao = (StationDaoImpl) this.stationDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
        SupportSQLiteStatement statement = dao.__deleteAllStatement.acquire();
        dao.__db.beginTransaction();
        try {
          statement.executeUpdateDelete();
          dao.__db.setTransactionSuccessful();
        } finally {
          // Runs on failure too; without setTransactionSuccessful the delete is rolled back.
          dao.__db.endTransaction();
          // Released in finally so the shared delete statement can be reused after an exception.
          dao.__deleteAllStatement.release(statement);
        }
        StationDaoImpl insertDao = (StationDaoImpl) this.stationDao;
        insertDao.__db.assertNotSuspendingTransaction();
        // Nested in the outer transaction with the delete. If the insert fails, the delete is
        // rolled back too, and the previous list remains.
        insertDao.__db.beginTransaction();
        try {
          insertDao.__insertionAdapterOfStation.insert(list);
          insertDao.__db.setTransactionSuccessful();
        } finally {
          insertDao.__db.endTransaction();
        }
        dao.__db.setTransactionSuccessful();
        } finally {
          dao.__db.endTransaction();
        }
      }
    }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpAction.INSTANCE, ErrorLogger.INSTANCE);
  }
}
