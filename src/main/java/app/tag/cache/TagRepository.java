package app.tag.cache;

import app.core.marker.TagCacheAware;
import app.data.dao.StationTagDao;
import app.data.dao.StationTagDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import c.v.a.f_2;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import g.a.q.a.a_2;

import java.util.List;

/**
 * Repository of tags which takes them from local application cache.
 */
public class TagRepository implements TagCacheAware{
  /**
   * DAO object which contains low level ativities with cached data.
   */
  public StationTagDao tagDao;
  /**
   * Cached data which can be changed during while the application is running.
   */
  public LiveData<List<StationTag>> allTags;
  /**
   * Create new repository.
   * @param context - current Application context.
   */
  public  TagRepository( Context context) {
    super();
    RadioRoomDatabase db = RadioRoomDatabase.getInstance(context);
    // The casts below assume this returns a StationTagDaoImpl; any other StationTagDao fails with
    // ClassCastException.
    this.tagDao = db.stationTagDao();
    // Built once here, so every reader shares this same LiveData instance.
    this.allTags = ((StationTagDaoImpl) this.tagDao).observeAllTags();
  }

  /**
   * Synchronize cached data with which contained in given list of tags.
   * @param list - new list of data which will replace currently cached data.
   */
  public  void replaceTags(List<StationTag> list) {
    // Only when the cache differs: clear it in one transaction, then insert the new list in another.
    g.a.b_2.a(() -> {
      if (!((StationTagDaoImpl) this.tagDao).observeAllTags().equals(list)) {
        StationTagDaoImpl dao = (StationTagDaoImpl) this.tagDao;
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
        StationTagDaoImpl insertDao = (StationTagDaoImpl) this.tagDao;
        insertDao.db.assertNotSuspendingTransaction();
        // This is a separate transaction from the delete. If the insert fails, the tags stay
        // empty, and observers may see an empty table between the two.
        insertDao.db.beginTransaction();
        try {
          insertDao.insertionAdapter.insert(list);
          insertDao.db.setTransactionSuccessful();
        } finally {
          insertDao.db.endTransaction();
        }
      }
    }).b(g.a.w.b_2.b()).a(a_2.a()).a(NoOpAction2.INSTANCE, ErrorLogger.INSTANCE);
  }
}
