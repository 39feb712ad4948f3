/*
 * Reads and writes rows of the podcastTrack table through the Room database handed to the
 * constructor. The constructor prepares an insert-or-replace adapter that maps each PodcastTrack
 * field to a column, plus a shared delete statement filtered by podcastId. observeByPodcastId and
 * getByPodcastId run the same podcastId-filtered SELECT and build PodcastTrack objects column by
 * column. The observing form wraps the query in a LiveData that Room reruns whenever podcastTrack
 * changes. The blocking form runs it once on the caller's thread.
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

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class PodcastTrackDaoImpl implements EntityDao {
  /**
   * Room database that every adapter and query of this class runs against; the two readers use it
   * again on each run.
   */
  public final RoomDatabase database;

  /**
   * Binds one PodcastTrack to the nine placeholders of the INSERT OR REPLACE below. With OR
   * REPLACE, a row that clashes on a unique or primary key is deleted and the new one is written
   * in its place.
   */
  public final EntityInsertionAdapter<PodcastTrack> insertionAdapter;

  /**
   * Room compiles this once and reuses it; its single placeholder takes the podcastId whose tracks
   * are removed.
   */
  public final SharedSQLiteStatement deleteByPodcastIdAdapter;

  public PodcastTrackDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PodcastTrack>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an order of 0 into SQL NULL, which leaves that column to SQLite (the
        // next rowid if it is an integer primary key); an order of 7 is stored as 7.
        return "INSERT OR REPLACE INTO `podcastTrack`(`id`,`order`,`podcastId`,`artist`,`song`,`image100`,`image600`,`link`,`noFav`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastTrack value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.order);
        stmt.bindLong(3, value.podcastId);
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
        // SQLite has no boolean type, so noFav is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.isNoFav() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // The delete-all statement is created but never kept.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcastTrack";
        return _query;
      }
    };
    this.deleteByPodcastIdAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcastTrack WHERE podcastId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns a LiveData whose list Room recomputes each time the podcastTrack table is invalidated,
   * so observers see inserts and deletes for this podcastId without calling again. An id with no
   * tracks yields an empty list, not null.
   */
  public LiveData<List<PodcastTrack>> observeByPodcastId(long podcastId) {
    final String _sql = "SELECT * from podcastTrack WHERE podcastId = ?";
    // Taken from Room's query pool with room for one argument. It is bound once here and reused on
    // every recomputation, so it is released only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    return database.getInvalidationTracker().createLiveData(new String[] {"podcastTrack"}, false, new Callable<List<PodcastTrack>>() {
      @Override
      public List<PodcastTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Columns are looked up by name on every run, so the mapping still holds if SELECT *
          // returns them in another order; a missing column throws instead of filling the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
          final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
          final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
          // Presized to the row count. Rows are copied in cursor order, which SQL leaves
          // unspecified because the query has no ORDER BY.
          final List<PodcastTrack> _result = new ArrayList<PodcastTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PodcastTrack _item;
            _item = new PodcastTrack();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item.order = _tmpOrder;
            final long _tmpPodcastId;
            _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
            _item.podcastId = _tmpPodcastId;
            final String _tmpArtist;
            // A NULL artist comes back as null from getString, mirroring how bind stored a null
            // field.
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            _item.artist = _tmpArtist;
            final String _tmpSong;
            _tmpSong = _cursor.getString(_cursorIndexOfSong);
            _item.song = _tmpSong;
            final String _tmpImage100;
            _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
            _item.image100 = _tmpImage100;
            final String _tmpImage600;
            _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
            _item.image600 = _tmpImage600;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            _item.link = _tmpLink;
            final boolean _tmpNoFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoFav);
            _tmpNoFav = _tmp != 0;
            _item.setNoFav(_tmpNoFav);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay alive for later invalidations.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the pooled query back once the LiveData's callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of observeByPodcastId: runs the same query once on the calling thread and
   * returns a fresh list, which is empty when no row matches.
   */
  public List<PodcastTrack> getByPodcastId(long podcastId) {
    final String _sql = "SELECT * from podcastTrack WHERE podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, podcastId);
    // Room's check against running this blocking read from within a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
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
      final List<PodcastTrack> _result = new ArrayList<PodcastTrack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PodcastTrack _item;
        _item = new PodcastTrack();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.order = _tmpOrder;
        final long _tmpPodcastId;
        _tmpPodcastId = _cursor.getLong(_cursorIndexOfPodcastId);
        _item.podcastId = _tmpPodcastId;
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        _item.artist = _tmpArtist;
        final String _tmpSong;
        _tmpSong = _cursor.getString(_cursorIndexOfSong);
        _item.song = _tmpSong;
        final String _tmpImage100;
        _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
        _item.image100 = _tmpImage100;
        final String _tmpImage600;
        _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
        _item.image600 = _tmpImage600;
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.link = _tmpLink;
        final boolean _tmpNoFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoFav);
        _tmpNoFav = _tmp != 0;
        _item.setNoFav(_tmpNoFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData form, the statement serves one run here, so it goes back to the pool
      // together with the cursor, even when mapping throws.
      _statement.release();
    }
  }
}
