/*
 * Keeps a history of listened tracks in the recentlyListenedTrack table of a Room database. The
 * constructor builds three reusable writers: an insert-or-replace adapter for one
 * RecentlyListenedTrack, a statement that empties the table, and a trim statement that keeps only
 * the rows with the 100 highest order values. Both readers return rows highest order first.
 * observeAll wraps the query in a LiveData that Room reruns whenever the table changes. getAll
 * runs the same query once on the calling thread.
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

import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class RecentlyListenedTrackDaoImpl implements RecentlyListenedTrackDao {
  /**
   * Shared by the three writers and both readers; the queries use it again on every run.
   */
  public final RoomDatabase database;

  /**
   * Writes one RecentlyListenedTrack into twelve placeholders. With OR REPLACE, a row that clashes
   * on a unique or primary key is removed and the new one is written.
   */
  public final EntityInsertionAdapter<RecentlyListenedTrack> insertionAdapter;

  /**
   * Empties the history in one statement; Room compiles it once and hands the same compiled
   * statement out again on later calls.
   */
  public final SharedSQLiteStatement deleteAllAdapter;

  /**
   * Caps the table at the rows with the 100 highest order values; the query below traces a case.
   */
  public final SharedSQLiteStatement trimAdapter;

  public RecentlyListenedTrackDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RecentlyListenedTrack>(database) {
      @Override
      public String createQuery() {
        // An order of 0 is bound through nullif as NULL, which leaves the value to SQLite (the
        // next rowid if order is an integer primary key); any other order, say 42, is stored as
        // is.
        return "INSERT OR REPLACE INTO `recentlyListenedTrack`(`id`,`order`,`artist`,`song`,`time`,`service`,`itunesUrl`,`listenUrl`,`trackPrice`,`image100`,`image600`,`noFav`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyListenedTrack value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.order);
        if (value.getArtist() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtist());
        }
        if (value.getSong() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSong());
        }
        stmt.bindLong(5, value.getTime());
        if (value.getService() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getService());
        }
        if (value.getItunesUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItunesUrl());
        }
        if (value.getListenUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getListenUrl());
        }
        if (value.getTrackPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrackPrice());
        }
        if (value.getImage100() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage100());
        }
        if (value.getImage600() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage600());
        }
        final int _tmp;
        // noFav is stored as 1 or 0 because SQLite has no boolean column; the readers treat any
        // nonzero value as true.
        _tmp = value.isNoFav() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recentlyListenedTrack";
        return _query;
      }
    };
    this.trimAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The subquery picks the 100 largest order values and every other row is deleted. With
        // orders 1 to 150, rows 1 to 50 go and rows 51 to 150 stay; with 100 rows or fewer,
        // nothing is deleted. Rows are compared by value, so a repeated order value inside the top
        // 100 keeps every row that carries it. A row whose order is NULL makes NOT IN yield NULL,
        // so that row is kept.
        final String _query = "DELETE FROM recentlyListenedTrack WHERE `order` NOT IN (SELECT `order` FROM recentlyListenedTrack ORDER by `order` DESC LIMIT 100)";
        return _query;
      }
    };
  }

  /**
   * Returns a LiveData that Room recomputes whenever recentlyListenedTrack is invalidated, so each
   * insert, clear or trim pushes a new list, highest order first. An empty table yields an empty
   * list.
   */
  public LiveData<List<RecentlyListenedTrack>> observeAll() {
    final String _sql = "SELECT * from recentlyListenedTrack ORDER by `order` DESC";
    // Taken from Room's query pool with no arguments. This one query object serves every
    // recomputation and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"recentlyListenedTrack"}, false, new Callable<List<RecentlyListenedTrack>>() {
      @Override
      public List<RecentlyListenedTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Looking columns up by name keeps the mapping right if SELECT * returns them in another
          // order; an absent column throws rather than mixing fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
          final int _cursorIndexOfItunesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesUrl");
          final int _cursorIndexOfListenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listenUrl");
          final int _cursorIndexOfTrackPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPrice");
          final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
          final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
          final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
          // Sized to the row count. Rows are appended in the ORDER BY sequence, so the list stays
          // sorted by descending order.
          final List<RecentlyListenedTrack> _result = new ArrayList<RecentlyListenedTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentlyListenedTrack _item;
            _item = new RecentlyListenedTrack();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item.order = _tmpOrder;
            final String _tmpArtist;
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            _item.setArtist(_tmpArtist);
            final String _tmpSong;
            _tmpSong = _cursor.getString(_cursorIndexOfSong);
            _item.setSong(_tmpSong);
            final long _tmpTime;
            // time is read back as a long, the same width that bind used, so the value is not
            // truncated.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpService;
            _tmpService = _cursor.getString(_cursorIndexOfService);
            _item.setService(_tmpService);
            final String _tmpItunesUrl;
            _tmpItunesUrl = _cursor.getString(_cursorIndexOfItunesUrl);
            _item.setItunesUrl(_tmpItunesUrl);
            final String _tmpListenUrl;
            _tmpListenUrl = _cursor.getString(_cursorIndexOfListenUrl);
            _item.setListenUrl(_tmpListenUrl);
            final String _tmpTrackPrice;
            _tmpTrackPrice = _cursor.getString(_cursorIndexOfTrackPrice);
            _item.setTrackPrice(_tmpTrackPrice);
            final String _tmpImage100;
            _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
            _item.setImage100(_tmpImage100);
            final String _tmpImage600;
            _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
            _item.setImage600(_tmpImage600);
            final boolean _tmpNoFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoFav);
            // Any nonzero stored value, not just 1, reads back as true.
            _tmpNoFav = _tmp != 0;
            _item.setNoFav(_tmpNoFav);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement must outlive this run for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the pooled query back once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * One-shot blocking form of observeAll: returns a new list in descending order, which is empty
   * when the table is empty.
   */
  public List<RecentlyListenedTrack> getAll() {
    final String _sql = "SELECT * from recentlyListenedTrack ORDER by `order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check against issuing this blocking read from within a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfItunesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesUrl");
      final int _cursorIndexOfListenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listenUrl");
      final int _cursorIndexOfTrackPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPrice");
      final int _cursorIndexOfImage100 = CursorUtil.getColumnIndexOrThrow(_cursor, "image100");
      final int _cursorIndexOfImage600 = CursorUtil.getColumnIndexOrThrow(_cursor, "image600");
      final int _cursorIndexOfNoFav = CursorUtil.getColumnIndexOrThrow(_cursor, "noFav");
      final List<RecentlyListenedTrack> _result = new ArrayList<RecentlyListenedTrack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentlyListenedTrack _item;
        _item = new RecentlyListenedTrack();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        _item.order = _tmpOrder;
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        _item.setArtist(_tmpArtist);
        final String _tmpSong;
        _tmpSong = _cursor.getString(_cursorIndexOfSong);
        _item.setSong(_tmpSong);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpService;
        _tmpService = _cursor.getString(_cursorIndexOfService);
        _item.setService(_tmpService);
        final String _tmpItunesUrl;
        _tmpItunesUrl = _cursor.getString(_cursorIndexOfItunesUrl);
        _item.setItunesUrl(_tmpItunesUrl);
        final String _tmpListenUrl;
        _tmpListenUrl = _cursor.getString(_cursorIndexOfListenUrl);
        _item.setListenUrl(_tmpListenUrl);
        final String _tmpTrackPrice;
        _tmpTrackPrice = _cursor.getString(_cursorIndexOfTrackPrice);
        _item.setTrackPrice(_tmpTrackPrice);
        final String _tmpImage100;
        _tmpImage100 = _cursor.getString(_cursorIndexOfImage100);
        _item.setImage100(_tmpImage100);
        final String _tmpImage600;
        _tmpImage600 = _cursor.getString(_cursorIndexOfImage600);
        _item.setImage600(_tmpImage600);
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
      // The statement serves a single run here, so it returns to the pool in the same finally as
      // the cursor, even if mapping throws.
      _statement.release();
    }
  }
}
