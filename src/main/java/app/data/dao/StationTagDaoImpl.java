/*
 * Reads and writes rows of the stationTag table as StationTag objects through one RoomDatabase.
 * The constructor builds an upsert adapter and a shared delete-all statement, and nothing runs
 * until they are used. observeAllTags wraps a cursor walk in LiveData that the invalidation
 * tracker reruns after writes to stationTag. It reuses one pooled query until finalize releases
 * it.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class StationTagDaoImpl implements StationTagDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StationTag> __insertionAdapterOfStationTag;

  public final SharedSQLiteStatement __deleteAllStatement;

  public StationTagDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationTag = new EntityInsertionAdapter<StationTag>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced, and nullif writes an order of 0 as NULL, so order 7 stays
        // 7 while order 0 becomes NULL.
        return "INSERT OR REPLACE INTO `stationTag`(`id`,`order`,`name`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationTag value) {
        // The id is bound as a long here, while the reader below fetches it with getInt.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.order);
        // A missing name is bound as SQL NULL and read back as a null String.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every tag row is removed.
        final String _query = "DELETE FROM stationTag";
        return _query;
      }
    };
  }

  /**
   * Emits all tags and emits again after any write to stationTag; without ORDER BY the list is not
   * sorted by the order column.
   */
  public LiveData<List<StationTag>> observeAllTags() {
    final String _sql = "SELECT * from stationTag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"stationTag"}, false, new Callable<List<StationTag>>() {
      @Override
      public List<StationTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized to the row count; an empty table gives an empty list.
          final List<StationTag> _result = new ArrayList<StationTag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StationTag _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new StationTag();
            _item.setId(_tmpId);
            _item.order = _tmpOrder;
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected; every rerun before that reuses
      // it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
