/*
 * Keeps FavoritePodcastTrack rows in the favoritePodcastTrack table. Each row is tied to a podcast
 * through podcastId and carries artist, song, two image fields, a link, a noFav flag and a
 * syncStatus. Writes are insert-or-replace, status update, and single, batch or full delete, and
 * reads are a LiveData query and a one-shot status query. observeAll skips rows whose status is
 * 'REMOVE' or NULL, while getBySyncStatus returns the rows of one exact status. The insert adapter
 * and the shared statements are built once in the constructor, and deleteByIds compiles its own
 * statement on each call.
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

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritePodcastTrackDaoImpl implements FavoritePodcastTrackDao {
  /**
   * Runs every query and transaction here and supplies the invalidation tracker that drives
   * observeAll.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfFavoritePodcastTrack;

  public final SharedSQLiteStatement __updateSyncStatusStatement;

  public final SharedSQLiteStatement __deleteByIdStatement;

  public final SharedSQLiteStatement __deleteAllStatement;

  public FavoritePodcastTrackDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePodcastTrack = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The ten columns are bound by position in bind below. nullif stores an order of 0 as
        // NULL, and OR REPLACE overwrites a row that clashes on a unique or primary key instead of
        // failing.
        return "INSERT OR REPLACE INTO `favoritePodcastTrack`(`id`,`order`,`podcastId`,`artist`,`song`,`image100`,`image600`,`link`,`noFav`,`syncStatus`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final FavoritePodcastTrack value = (FavoritePodcastTrack) o;
        // Positions 1 to 10 must follow the column order of createQuery; moving one shifts values
        // into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.order);
        stmt.bindLong(3, value.podcastId);
        // Each text field is bound as SQL NULL when it is null, so bindString never receives a
        // null value.
        if (value.artist == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.artist);
        }
        if (value.song == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.song);
        }
        if (value.image100 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.image100);
        }
        if (value.image600 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image600);
        }
        if (value.link == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.link);
        }
        final int _tmp;
        // SQLite has no boolean type, so noFav is stored as 1 for true and 0 for false. Both
        // queries turn any non-zero value back into true.
        _tmp = value.isNoFav() ? 1 : 0;
        stmt.bindLong(9, (long) _tmp);
        if (value.syncStatus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.syncStatus);
        }
      }
    };
    // Reused across calls; each use acquires it, binds fresh arguments and releases it afterwards.
    this.__updateSyncStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE favoritePodcastTrack SET syncStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcastTrack WHERE id = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoritePodcastTrack";
        return _query;
      }
    };
  }

  public LiveData<List<FavoritePodcastTrack>> observeAll() {
    // NULL != 'REMOVE' is not true in SQL, so rows with a NULL syncStatus are skipped along with
    // the 'REMOVE' rows.
    final String _sql = "SELECT * from favoritePodcastTrack WHERE syncStatus!='REMOVE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs call after any write to favoritePodcastTrack and posts the rebuilt list.
    // The query object is kept for those re-runs and released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favoritePodcastTrack"}, false, new Callable<List<FavoritePodcastTrack>>() {
      @Override
      public List<FavoritePodcastTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are resolved by name once per run and reused for every row; a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
          final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
          final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Presized to the row count so the list does not grow during the loop.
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
            // Any non-zero stored value, for example 2, reads back as noFav true.
            _tmp = _cursor.getInt(_cursorIndexOfNoFav);
            _item.setNoFav(_tmp != 0);
            _item.syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement outlives this run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public List<FavoritePodcastTrack> getBySyncStatus(String syncStatus) {
    final String _sql = "SELECT * from favoritePodcastTrack WHERE syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and syncStatus = NULL is never true. So a null argument returns an
    // empty list even when some rows have a NULL status.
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
      final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
      final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
      final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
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
      // Released here because the statement serves this single query.
      _statement.release();
    }
  }

  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins; the release in finally returns the statement even if
    // the delete throws.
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
    _stringBuilder.append("DELETE FROM favoritePodcastTrack WHERE id IN(");
    final int _inputSize = id.size();
    // Appends one placeholder per element: ids 4, 7 and 9 give DELETE FROM favoritePodcastTrack
    // WHERE id IN(?,?,?), bound as 4, 7 and 9 from index 1 onward. This statement is compiled on
    // each call and not shared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : id) {
      // A null element binds NULL, which never equals an id, so it deletes nothing.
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

  public void insert(FavoritePodcastTrack value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single track is written; a failure skips setTransactionSuccessful and the insert is
      // rolled back.
      __insertionAdapterOfFavoritePodcastTrack.insert(value);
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
    // A null status stores NULL, which also hides the track from observeAll.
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
      // Deletes every track, whatever its podcastId or syncStatus.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }
}
