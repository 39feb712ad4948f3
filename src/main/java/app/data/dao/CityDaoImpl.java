/*
 * Stores and reads City rows in the city table through Room's low-level helpers. The constructor
 * prepares an insert adapter and a shared delete statement, which insert and deleteAll reuse,
 * while each query method compiles its own SELECT. observeAll hands the query to the invalidation
 * tracker, which re-runs it as LiveData whenever the city table changes. getAll runs the same
 * query once on the calling thread. Every write runs inside a transaction that is rolled back if
 * the statement throws.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.cities.City;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityDaoImpl implements CityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfCity;

  public final SharedSQLiteStatement __deleteAllStatement;

  public CityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique or primary key instead of failing.
        // nullif stores an order of 0 as NULL, while any other order, say 5, is stored as is.
        return "INSERT OR REPLACE INTO `city`(`id`,`order`,`name`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final City value = (City) o;
        // Bind positions must match the placeholders in createQuery: 1 is id, 2 is order, 3 is
        // name.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.order);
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
        final String _query = "DELETE FROM city";
        return _query;
      }
    };
  }

  public LiveData<List<City>> observeAll() {
    final String _sql = "SELECT * from city";
    // Acquired once and reused by every re-run of the callable below. It is released only in
    // finalize, so call must not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"city"}, false, new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            _item = new City();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item.order = _tmpOrder;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public List<City> getAll() {
    final String _sql = "SELECT * from city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final City _item;
        _item = new City();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.order = _tmpOrder;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query releases its statement here, unlike observeAll, which keeps its
      // statement for re-runs.
      _statement.release();
    }
  }

  public void insert(List<City> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any City in the list fails to insert, setTransactionSuccessful is skipped and
      // endTransaction rolls back the whole list.
      __insertionAdapterOfCity.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is returned for
      // reuse even when the delete throws.
      __deleteAllStatement.release(_stmt);
    }
  }
}
