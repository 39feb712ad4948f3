package app.data.dao;

import b.a.b.b.a.m_2;
import c.t.c_2;
import c.t.i_2;
import c.t.k_2;
import c.t.p.a_2;
import c.t.p.b_2;
import c.v.a.d_2;
import c.v.a.f_2;
import c.v.a.g.e_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Favorites are soft-deleted by setting syncStatus to 'REMOVE'; the delete methods remove rows
 * outright.
 */
public final class FavoritePodcastDaoImpl implements FavoritePodcastDao {
  public final i_2 __db;

  public final c_2 __insertionAdapterOfFavoritePodcast;

  public final c.t.m_2 __updateSyncStatusStatement;

  public final c.t.m_2 __deleteByIdStatement;

  public final c.t.m_2 __deleteAllStatement;

  public FavoritePodcastDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePodcast = new c_2(__db) {
      @Override
      public String createQuery() {
        // An order of 0 is stored as NULL. A row with an existing id is replaced, including its
        // syncStatus.
        return "INSERT OR REPLACE INTO `favoritePodcast`(`id`,`order`,`syncStatus`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(f_2 stmt, Object o) {
        final FavoritePodcast value = (FavoritePodcast) o;
        stmt.a(1, value.getId());
        stmt.a(2, value.order);
        if (value.syncStatus == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.syncStatus);
        }
      }
    };
    this.__updateSyncStatusStatement = new c.t.m_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE favoritePodcast SET syncStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByIdStatement = new c.t.m_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcast WHERE id = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new c.t.m_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcast";
        return _query;
      }
    };
  }

  public LiveData<List<FavoritePodcast>> observeAll() {
    // Hides rows marked 'REMOVE'. Rows whose syncStatus is NULL are hidden too, because NULL !=
    // 'REMOVE' is not true in SQL.
    final String _sql = "SELECT * from favoritePodcast WHERE syncStatus!='REMOVE'";
    final k_2 _statement = k_2.a(_sql, 0);
    return __db.getInvalidationTracker().a(new String[]{"favoritePodcast"}, false, new Callable<List<FavoritePodcast>>() {
      @Override
      public List<FavoritePodcast> call() throws Exception {
        final Cursor _cursor = a_2.a(__db, _statement, false);
        try {
          final int _cursorIndexOfId = m_2.a(_cursor, "id");
          final int _cursorIndexOfOrder = m_2.a(_cursor, "order");
          final int _cursorIndexOfSyncStatus = m_2.a(_cursor, "syncStatus");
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
        _statement.b();
      }
    });
  }

  /**
   * With null, the WHERE clause becomes "syncStatus = NULL". That never matches, so the result is
   * an empty list rather than the rows with NULL status.
   */
  public List<FavoritePodcast> getBySyncStatus(String syncStatus) {
    final String _sql = "SELECT * from favoritePodcast WHERE syncStatus = ?";
    final k_2 _statement = k_2.a(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, syncStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = m_2.a(_cursor, "id");
      final int _cursorIndexOfOrder = m_2.a(_cursor, "order");
      final int _cursorIndexOfSyncStatus = m_2.a(_cursor, "syncStatus");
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
      _statement.b();
    }
  }

  /**
   * The statement comes from a shared pool and is released in finally, even if the delete throws.
   * A missing id deletes nothing.
   */
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    final e_2 _updateStmt = (e_2) _stmt;
    try {
      _updateStmt.b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * _argIndex runs from 1 to n, one binding for each of the n ids counted into the SQL. A null id
   * is bound as NULL and matches no row. An empty list yields IN() and deletes nothing.
   */
  public void deleteByIds(List<Long> id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM favoritePodcast WHERE id IN(");
    final int _inputSize = id.size();
    b_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the SQL text depends on the list size, so it is not
    // taken from or returned to a pool.
    final d_2 _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : id) {
      if (_item == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    __db.beginTransaction();
    final e_2 _updateStmt = (e_2) _stmt;
    try {
      _updateStmt.b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
