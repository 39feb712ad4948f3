/*
 * Keeps FavoritePodcast rows in the favoritePodcast table, each with an order and a syncStatus
 * text. It provides insert, status update, single, batch and full delete, and two queries. Setting
 * a row's status to 'REMOVE' through updateSyncStatus drops it from the LiveData of observeAll,
 * yet the row stays in the table and getBySyncStatus can still fetch it. The constructor builds
 * the insert adapter and three shared statements once. deleteByIds instead compiles a new
 * statement on each call, because its placeholder count depends on the list size. Every write is
 * wrapped in a transaction that rolls back on failure.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritePodcastDaoImpl implements FavoritePodcastDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfFavoritePodcast;

  public final SharedSQLiteStatement __updateSyncStatusStatement;

  public final SharedSQLiteStatement __deleteByIdStatement;

  public final SharedSQLiteStatement __deleteAllStatement;

  public FavoritePodcastDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePodcast = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif stores an order of 0 as NULL. A row that clashes on a unique or primary key is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `favoritePodcast`(`id`,`order`,`syncStatus`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final FavoritePodcast value = (FavoritePodcast) o;
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.order);
        // A null syncStatus is bound as SQL NULL rather than passed to bindString.
        if (value.syncStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.syncStatus);
        }
      }
    };
    this.__updateSyncStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE favoritePodcast SET syncStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcast WHERE id = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcast";
        return _query;
      }
    };
  }

  public LiveData<List<FavoritePodcast>> observeAll() {
    // In SQL, NULL != 'REMOVE' is not true, so rows whose syncStatus is NULL are left out along
    // with the 'REMOVE' rows. Only rows with some other status text are returned.
    final String _sql = "SELECT * from favoritePodcast WHERE syncStatus!='REMOVE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs call after any write to favoritePodcast, so each insert, update or
    // delete made through this class produces a new list for observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favoritePodcast"}, false, new Callable<List<FavoritePodcast>>() {
      @Override
      public List<FavoritePodcast> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<FavoritePodcast> _result = new ArrayList<FavoritePodcast>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoritePodcast _item;
            _item = new FavoritePodcast();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item.order = _tmpOrder;
            _item.syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is shared by every re-run of call, so it is released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  public List<FavoritePodcast> getBySyncStatus(String syncStatus) {
    final String _sql = "SELECT * from favoritePodcast WHERE syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and syncStatus = NULL matches no row in SQL. So
    // getBySyncStatus(null) returns an empty list rather than the rows with a NULL status.
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<FavoritePodcast> _result = new ArrayList<FavoritePodcast>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoritePodcast _item;
        _item = new FavoritePodcast();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.order = _tmpOrder;
        _item.syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query runs only once.
      _statement.release();
    }
  }

  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound with the id before the transaction starts and handed back
    // after it ends.
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    final SupportSQLiteStatement _updateStmt = _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }

  public void deleteByIds(List<Long> id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM favoritePodcast WHERE id IN(");
    final int _inputSize = id.size();
    // Writes one placeholder per list element, so three ids give DELETE FROM favoritePodcast WHERE
    // id IN(?,?,?). The statement is compiled fresh because its text changes with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : id) {
      // Placeholders are numbered from 1 in list order. A null element binds NULL, which matches
      // no row under IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    __db.beginTransaction();
    final SupportSQLiteStatement _updateStmt = _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insert(FavoritePodcast value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row is written inside the transaction; on failure endTransaction rolls it back.
      __insertionAdapterOfFavoritePodcast.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The status goes in as the first SQL argument and the id as the second, whatever the order of
   * the parameters.
   */
  public void updateSyncStatus(String syncStatus, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateSyncStatusStatement.acquire();
    // A null status clears the column to NULL, which also hides the row from observeAll.
    if (syncStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, syncStatus);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateSyncStatusStatement.release(_stmt);
    }
  }

  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Removes every row regardless of syncStatus, including rows that observeAll already hides.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }
}
