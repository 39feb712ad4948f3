package app.data.dao;

import b.a.b.b.a.m_2;
import c.t.c_2;
import c.t.i_2;
import c.t.k_2;
import c.t.p.a_2;
import c.v.a.f_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.cities.City;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the city table through the database passed in.
 */
public final class CityDaoImpl implements CityDao {
  public final i_2 __db;

  public final c_2 __insertionAdapterOfCity;

  public final c.t.m_2 __deleteAllStatement;

  public CityDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new c_2(__db) {
      @Override
      public String createQuery() {
        // An order of 0 is stored as NULL. A row with an existing id is replaced as a whole.
        return "INSERT OR REPLACE INTO `city`(`id`,`order`,`name`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(f_2 stmt, Object o) {
        final City value = (City) o;
        stmt.a(1, value.getId());
        stmt.a(2, value.order);
        // A null name is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
      }
    };
    this.__deleteAllStatement = new c.t.m_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM city";
        return _query;
      }
    };
  }

  /**
   * The query reruns each time the city table is invalidated. The statement is reused across runs,
   * so it is released only in finalize.
   */
  public LiveData<List<City>> observeAll() {
    final String _sql = "SELECT * from city";
    final k_2 _statement = k_2.a(_sql, 0);
    return __db.getInvalidationTracker().a(new String[]{"city"}, false, new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        final Cursor _cursor = a_2.a(__db, _statement, false);
        try {
          final int _cursorIndexOfId = m_2.a(_cursor, "id");
          final int _cursorIndexOfOrder = m_2.a(_cursor, "order");
          final int _cursorIndexOfName = m_2.a(_cursor, "name");
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            _item = new City();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpOrder;
            // A NULL order, written for 0, reads back from SQLite as 0.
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
        _statement.b();
      }
    });
  }

  public List<City> getAll() {
    final String _sql = "SELECT * from city";
    final k_2 _statement = k_2.a(_sql, 0);
    // Blocks the calling thread and must not be called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = m_2.a(_cursor, "id");
      final int _cursorIndexOfOrder = m_2.a(_cursor, "order");
      final int _cursorIndexOfName = m_2.a(_cursor, "name");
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
      // Released only after the cursor is closed.
      _statement.b();
    }
  }
}
