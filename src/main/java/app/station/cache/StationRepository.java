package app.station.cache;

import app.core.marker.StationCacheAware;
import app.data.dao.DaoMarker;
import app.data.dao.StationDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import c.v.a.f_2;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import g.a.w.b_2;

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
    // Only when the cache differs: clear it in one transaction, then insert the new list in another.
    g.a.b_2.a(() -> {
      // List equality compares element by element and in order, so the same stations in another
      // order still cause a rewrite. An empty list clears a non-empty cache.
      if (!((StationDaoImpl) this.stationDao).getStations().equals(list)) {
        StationDaoImpl dao = (StationDaoImpl) this.stationDao;
        dao.db.assertNotSuspendingTransaction();
        f_2 statement = dao.deleteAllStatement.acquire();
        dao.db.beginTransaction();
        c.v.a.g.e_2 frameworkStatement = (c.v.a.g.e_2) statement;
        try {
          frameworkStatement.b();
          dao.db.setTransactionSuccessful();
        } finally {
          // Runs on failure too; without setTransactionSuccessful the delete is rolled back.
          dao.db.endTransaction();
          // Released in finally so the shared delete statement can be reused after an exception.
          dao.deleteAllStatement.release(statement);
        }
        StationDaoImpl insertDao = (StationDaoImpl) this.stationDao;
        insertDao.db.assertNotSuspendingTransaction();
        // This is a separate transaction from the delete. If the insert fails, the cache stays
        // empty, and observers may see an empty table between the two.
        insertDao.db.beginTransaction();
        try {
          insertDao.insertionAdapter.insert(list);
          insertDao.db.setTransactionSuccessful();
        } finally {
          insertDao.db.endTransaction();
        }
      }
    }).b(b_2.b()).a(g.a.q.a.a_2.a()).a(NoOpAction.INSTANCE, ErrorLogger.INSTANCE);
  }
}
