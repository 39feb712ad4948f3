package app.tag.cache;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.core.marker.TagCacheAware;
import app.data.dao.StationTagDao;
import app.data.dao.StationTagDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.stations.StationTag;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
    // Only when the cache differs: clear it and insert the new list inside one outer transaction.
    // One save at a time (single scheduler): the pages that open together each save what they
    // load, and two saves at once would each insert the list after both had cleared it.
    Completable.fromAction(() -> {
      if (!list.equals(this.allTags.getValue())) {
        StationTagDaoImpl dao = (StationTagDaoImpl) this.tagDao;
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
        StationTagDaoImpl insertDao = (StationTagDaoImpl) this.tagDao;
        insertDao.__db.assertNotSuspendingTransaction();
        // Nested in the outer transaction with the delete. If the insert fails, the delete is
        // rolled back too, and the previous list remains.
        insertDao.__db.beginTransaction();
        try {
          insertDao.__insertionAdapterOfStationTag.insert(list);
          insertDao.__db.setTransactionSuccessful();
        } finally {
          insertDao.__db.endTransaction();
        }
        dao.__db.setTransactionSuccessful();
        } finally {
          dao.__db.endTransaction();
        }
      }
    }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpAction2.INSTANCE, ErrorLogger.INSTANCE);
  }
}
