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

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same soft-delete scheme as FavoritePodcastDaoImpl, with track details stored alongside each
 * favorite.
 */
public final class FavoritePodcastTrackDaoImpl implements FavoritePodcastTrackDao {
  public final i_2 __db;

  public final c_2 __insertionAdapterOfFavoritePodcastTrack;

  public final c.t.m_2 __updateSyncStatusStatement;

  public final c.t.m_2 __deleteByIdStatement;

  public final c.t.m_2 __deleteAllStatement;

  public FavoritePodcastTrackDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePodcastTrack = new c_2(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 10 below. Adding a column means
        // shifting every later index.
        return "INSERT OR REPLACE INTO `favoritePodcastTrack`(`id`,`order`,`podcastId`,`artist`,`song`,`image100`,`image600`,`link`,`noFav`,`syncStatus`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, Object o) {
        final FavoritePodcastTrack value = (FavoritePodcastTrack) o;
        stmt.a(1, value.id);
        stmt.a(2, value.order);
        // podcastId is never bound as NULL; it is bound as a plain number.
        stmt.a(3, value.podcastId);
        if (value.artist == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.artist);
        }
        if (value.song == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.song);
        }
        if (value.image100 == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.image100);
        }
        if (value.image600 == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.image600);
        }
        if (value.link == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.link);
        }
        final int _tmp;
        // Stored as 1 or 0. When read back, any nonzero value means true.
        _tmp = value.isNoFav() ? 1 : 0;
        stmt.a(9, (long) _tmp);
        if (value.syncStatus == null) {
          stmt.a(10);
        } else {
          stmt.a(10, value.syncStatus);
        }
      }
    };
    this.__updateSyncStatusStatement = new c.t.m_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE favoritePodcastTrack SET syncStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByIdStatement = new c.t.m_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcastTrack WHERE id = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new c.t.m_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcastTrack";
        return _query;
      }
    };
  }

  public LiveData<List<FavoritePodcastTrack>> observeAll() {
    // Hides rows marked 'REMOVE', and also rows whose syncStatus is NULL, since NULL != 'REMOVE'
    // is not true in SQL.
    final String _sql = "SELECT * from favoritePodcastTrack WHERE syncStatus!='REMOVE'";
    final k_2 _statement = k_2.a(_sql, 0);
    return __db.getInvalidationTracker().a(new String[]{"favoritePodcastTrack"}, false, new Callable<List<FavoritePodcastTrack>>() {
      @Override
      public List<FavoritePodcastTrack> call() throws Exception {
        final Cursor _cursor = a_2.a(__db, _statement, false);
        try {
          final int _cursorIndexOfId = m_2.a(_cursor, "id");
          final int _cursorIndexOfOrder = m_2.a(_cursor, "order");
          final int _cursorIndexOfPodcastId = m_2.a(_cursor, "podcastId");
          final int _cursorIndexOfArtist = m_2.a(_cursor, "artist");
          final int _cursorIndexOfSong = m_2.a(_cursor, "song");
          final int _cursorIndexOfImage100 = m_2.a(_cursor, "image100");
          final int _cursorIndexOfImage600 = m_2.a(_cursor, "image600");
          final int _cursorIndexOfLink = m_2.a(_cursor, "link");
          final int _cursorIndexOfNoFav = m_2.a(_cursor, "noFav");
          final int _cursorIndexOfSyncStatus = m_2.a(_cursor, "syncStatus");
          final List<FavoritePodcastTrack> _result = new ArrayList<FavoritePodcastTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoritePodcastTrack _item;
            _item = new FavoritePodcastTrack();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // A NULL order, written for 0, reads back as 0.
            _item.order = _cursor.getLong(_cursorIndexOfOrder);
            _item.podcastId = _cursor.getLong(_cursorIndexOfPodcastId);
            _item.artist = _cursor.getString(_cursorIndexOfArtist);
            _item.song = _cursor.getString(_cursorIndexOfSong);
            _item.image100 = _cursor.getString(_cursorIndexOfImage100);
            _item.image600 = _cursor.getString(_cursorIndexOfImage600);
            _item.link = _cursor.getString(_cursorIndexOfLink);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoFav);
            _item.setNoFav(_tmp != 0);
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
   * Passing null matches nothing, because "= NULL" is never true. The result is then an empty
   * list.
   */
  public List<FavoritePodcastTrack> getBySyncStatus(String syncStatus) {
    final String _sql = "SELECT * from favoritePodcastTrack WHERE syncStatus = ?";
    final k_2 _statement = k_2.a(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, syncStatus);
    }
    // Blocks the calling thread and must not be called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = m_2.a(_cursor, "id");
      final int _cursorIndexOfOrder = m_2.a(_cursor, "order");
      final int _cursorIndexOfPodcastId = m_2.a(_cursor, "podcastId");
      final int _cursorIndexOfArtist = m_2.a(_cursor, "artist");
      final int _cursorIndexOfSong = m_2.a(_cursor, "song");
      final int _cursorIndexOfImage100 = m_2.a(_cursor, "image100");
      final int _cursorIndexOfImage600 = m_2.a(_cursor, "image600");
      final int _cursorIndexOfLink = m_2.a(_cursor, "link");
      final int _cursorIndexOfNoFav = m_2.a(_cursor, "noFav");
      final int _cursorIndexOfSyncStatus = m_2.a(_cursor, "syncStatus");
      final List<FavoritePodcastTrack> _result = new ArrayList<FavoritePodcastTrack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoritePodcastTrack _item;
        _item = new FavoritePodcastTrack();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.order = _cursor.getLong(_cursorIndexOfOrder);
        _item.podcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        _item.artist = _cursor.getString(_cursorIndexOfArtist);
        _item.song = _cursor.getString(_cursorIndexOfSong);
        _item.image100 = _cursor.getString(_cursorIndexOfImage100);
        _item.image600 = _cursor.getString(_cursorIndexOfImage600);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoFav);
        _item.setNoFav(_tmp != 0);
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
   * The pooled statement is returned in finally, even when the delete fails. A missing id deletes
   * nothing.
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
   * One binding for each of the n ids counted into the SQL. A null element is bound as NULL and
   * matches no row. An empty list gives IN() and deletes nothing.
   */
  public void deleteByIds(List<Long> id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM favoritePodcastTrack WHERE id IN(");
    final int _inputSize = id.size();
    b_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Built on each call because the SQL depends on the list size, so it is not pooled or
    // released.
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
