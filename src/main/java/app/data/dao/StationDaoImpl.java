/*
 * Maps rows of the station table to Station objects and back, sharing one RoomDatabase handle and
 * one tag converter across all its statements. The constructor prepares an upsert adapter that
 * turns a Station into fourteen bound parameters, plus a shared statement that empties the table.
 * Each read method acquires a pooled RoomSQLiteQuery, walks a cursor column by column and fills
 * new Station instances through setters and the public order and tags fields. The three observe
 * methods wrap that walk in LiveData that the invalidation tracker reruns after the listed tables
 * change. getStation and getAllStations run once on the calling thread and release their query
 * straight away.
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

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All four fields are final and set at construction. The column names in the insert text and in
 * every getColumnIndexOrThrow call must match the station table's schema, or the statement or the
 * lookup fails.
 */
@SuppressWarnings("unchecked")
public final class StationDaoImpl implements DaoMarker {
  /**
   * Every statement and cursor here runs against this database, which also supplies the
   * invalidation tracker behind the LiveData methods.
   */
  public final RoomDatabase __db;

  /**
   * Upsert adapter that holds the INSERT OR REPLACE text and rebinds it for each Station written.
   */
  public final EntityInsertionAdapter<Station> __insertionAdapterOfStation;

  /**
   * Holder for the delete-all statement, so repeated deletes can reuse one compiled statement
   * instead of building the SQL each time.
   */
  public final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Single converter shared by the insert bind and every read method; it turns the tag list into
   * one string column and back. It is a field initializer, so it exists before the constructor
   * body builds the adapter that uses it.
   */
  public final Station.StationTagsConverter __stationTagsConverter = new Station.StationTagsConverter();

  /**
   * Only stores the database and builds the two statement holders; no SQL is executed here,
   * because createQuery is asked for its text only when a statement is first used.
   */
  public StationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStation = new EntityInsertionAdapter<Station>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a primary or unique key is deleted and replaced, so writing a
        // station again overwrites the stored copy. The second placeholder is wrapped in nullif,
        // so order 5 is written as 5 but order 0 is written as NULL.
        return "INSERT OR REPLACE INTO `station`(`id`,`order`,`prefix`,`title`,`shortTitle`,`phone`,`iconGray`,`iconFillColored`,`iconFillWhite`,`isNew`,`stream64`,`stream128`,`stream320`,`station_tags`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Station value) {
        // Parameter indices 1 to 14 follow the column list in createQuery; adding or reordering a
        // column means changing both places together.
        stmt.bindLong(1, value.getId());
        // Bound as a plain long; the conversion of 0 into NULL happens in the SQL through nullif,
        // not in this code.
        stmt.bindLong(2, value.order);
        // Each nullable string is checked first because bindString expects non-null text; a
        // missing prefix is stored as SQL NULL and read back as null.
        if (value.getPrefix() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrefix());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortTitle());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getIconGray() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconGray());
        }
        if (value.getIconFillColored() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconFillColored());
        }
        if (value.getIconFillWhite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconFillWhite());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is written as 1 for true and 0 for false; the
        // readers treat any nonzero value as true.
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getStream64() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStream64());
        }
        if (value.getStream128() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStream128());
        }
        if (value.getStream320() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStream320());
        }
        // The tag list is serialized by the shared converter into the single station_tags column;
        // if the converter returns null, the column gets NULL.
        final String _tmp_1 = __stationTagsConverter.fromStationTagsList(value.tags);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
      }
    };
    // Second statement holder, whose text has no parameters and so needs no bind step.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every station row goes; the table name must stay in step with the
        // insert and select text.
        final String _query = "DELETE FROM station";
        return _query;
      }
    };
  }

  /**
   * Emits the favourite stations joined with their favoriteStation rows, ascending by the
   * favourite's order, and emits again whenever either table changes. Rows whose syncStatus is
   * 'REMOVE' are left out. So are rows whose syncStatus is NULL, because a != comparison with NULL
   * is never true in SQL.
   */
  public LiveData<List<Station>> observeFavoriteStations() {
    final String _sql = "SELECT * from station INNER JOIN favoriteStation ON favoriteStation.id = station.id WHERE favoriteStation.syncStatus!='REMOVE' ORDER by favoriteStation.`order`";
    // The query takes no arguments and is kept for the life of the LiveData and reused on each
    // rerun, so it is released in finalize rather than after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing both tables makes the tracker rerun the callable after writes to station or to
    // favoriteStation; the false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station","favoriteStation"}, false, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        // Each rerun opens a fresh cursor from the same statement, and the finally block closes it
        // even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getColumnIndexOrThrow throws when the joined result lacks a column, for example after
          // a column rename, instead of silently reading index -1.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIconGray = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
          final int _cursorIndexOfIconFillColored = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
          final int _cursorIndexOfIconFillWhite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
          final int _cursorIndexOfIsNew = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfStream64 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
          final int _cursorIndexOfStream128 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
          final int _cursorIndexOfStream320 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
          final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
          // The join selects id and order from both tables, so these names appear twice in the
          // result; these lookups repeat the names used above and so return the same indices as
          // the first pair.
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Capacity is set to the row count so the list does not grow while filling; an empty
          // result gives an empty list, not null.
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and the
          // loop body never runs on an empty result.
          while(_cursor.moveToNext()) {
            final Station _item;
            final long _tmpId;
            // Values are read by the indices resolved above; text columns holding NULL come back
            // as null Strings and are passed on unchanged.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            final String _tmpPrefix;
            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpIconGray;
            _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
            final String _tmpIconFillColored;
            _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
            final String _tmpIconFillWhite;
            _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
            final boolean _tmpIsNew;
            final int _tmp;
            // Read as an int and compared with 0, so 1 or any other nonzero value yields true.
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final String _tmpStream64;
            _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
            final String _tmpStream128;
            _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
            final String _tmpStream320;
            _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
            final List<StationTag> _tmpTags;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            // The converter decodes the stored tag string back into a list; a NULL column passes
            // null to it.
            _tmpTags = __stationTagsConverter.toStationTagsList(_tmp_1);
            // Station is created empty and then filled field by field, so its no-argument
            // constructor and setters must stay available.
            _item = new Station();
            _item.setId(_tmpId);
            _item.order = _tmpOrder;
            _item.setPrefix(_tmpPrefix);
            _item.setTitle(_tmpTitle);
            _item.setShortTitle(_tmpShortTitle);
            _item.setPhone(_tmpPhone);
            _item.setIconGray(_tmpIconGray);
            _item.setIconFillColored(_tmpIconFillColored);
            _item.setIconFillWhite(_tmpIconFillWhite);
            _item.setNew(_tmpIsNew);
            _item.setStream64(_tmpStream64);
            _item.setStream128(_tmpStream128);
            _item.setStream320(_tmpStream320);
            // Tags are assigned straight to the public field, holding whatever the converter
            // produced for this row.
            _item.tags = _tmpTags;
            final long _tmpId_1;
            // This second pass overwrites id and order with reads from the repeated lookups; for
            // id the join condition makes both columns equal, so the value is the same either way.
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            _item.setId(_tmpId_1);
            final long _tmpOrder_1;
            _tmpOrder_1 = _cursor.getLong(_cursorIndexOfOrder_1);
            _item.order = _tmpOrder_1;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open because the next rerun needs
          // it.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage collected; when that happens is up
      // to the JVM, so the release may come well after the LiveData is dropped.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one station by id on the calling thread and returns it, or null when no row matches.
   * Only the first row is read; any further matches are ignored.
   */
  public Station getStation(final long id) {
    final String _sql = "SELECT * from station WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room binds parameters from index 1, so the single ? placeholder receives the id here.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room's guard that throws instead of running this blocking read from a coroutine context tied
    // to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShortTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfIconGray = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
      final int _cursorIndexOfIconFillColored = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
      final int _cursorIndexOfIconFillWhite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
      final int _cursorIndexOfIsNew = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStream64 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
      final int _cursorIndexOfStream128 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
      final int _cursorIndexOfStream320 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
      final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
      final Station _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below; the
      // caller must handle a null Station.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        final String _tmpPrefix;
        _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpIconGray;
        _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
        final String _tmpIconFillColored;
        _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
        final String _tmpIconFillWhite;
        _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final String _tmpStream64;
        _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
        final String _tmpStream128;
        _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
        final String _tmpStream320;
        _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
        final List<StationTag> _tmpTags;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = __stationTagsConverter.toStationTagsList(_tmp_1);
        _result = new Station();
        _result.setId(_tmpId);
        _result.order = _tmpOrder;
        _result.setPrefix(_tmpPrefix);
        _result.setTitle(_tmpTitle);
        _result.setShortTitle(_tmpShortTitle);
        _result.setPhone(_tmpPhone);
        _result.setIconGray(_tmpIconGray);
        _result.setIconFillColored(_tmpIconFillColored);
        _result.setIconFillWhite(_tmpIconFillWhite);
        _result.setNew(_tmpIsNew);
        _result.setStream64(_tmpStream64);
        _result.setStream128(_tmpStream128);
        _result.setStream320(_tmpStream320);
        _result.tags = _tmpTags;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the one-shot query are released in finally, so a failed column lookup
      // still returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same join, filter and mapping as observeFavoriteStations with the sort reversed, so favourites
   * with orders 1, 2 and 3 are emitted as 3, 2 and 1. A change to the row mapping has to be
   * repeated in both methods.
   */
  public LiveData<List<Station>> observeFavoriteStationsDesc() {
    // In SQLite, NULL sorts before every other value in ascending order, so under DESC any
    // favourite with a NULL order comes last.
    final String _sql = "SELECT * from station INNER JOIN favoriteStation ON favoriteStation.id = station.id WHERE favoriteStation.syncStatus!='REMOVE' ORDER by favoriteStation.`order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks the same two tables as the ascending variant, so a write to either one refreshes this
    // list too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station","favoriteStation"}, false, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIconGray = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
          final int _cursorIndexOfIconFillColored = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
          final int _cursorIndexOfIconFillWhite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
          final int _cursorIndexOfIsNew = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfStream64 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
          final int _cursorIndexOfStream128 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
          final int _cursorIndexOfStream320 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
          final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
          // The repeated id and order names resolve to the same indices as the first pair, as in
          // the ascending variant.
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Station _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            final String _tmpPrefix;
            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpIconGray;
            _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
            final String _tmpIconFillColored;
            _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
            final String _tmpIconFillWhite;
            _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final String _tmpStream64;
            _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
            final String _tmpStream128;
            _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
            final String _tmpStream320;
            _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
            final List<StationTag> _tmpTags;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            // Decodes tags with the same shared converter the insert adapter encodes with, so both
            // sides must agree on the string format.
            _tmpTags = __stationTagsConverter.toStationTagsList(_tmp_1);
            _item = new Station();
            _item.setId(_tmpId);
            _item.order = _tmpOrder;
            _item.setPrefix(_tmpPrefix);
            _item.setTitle(_tmpTitle);
            _item.setShortTitle(_tmpShortTitle);
            _item.setPhone(_tmpPhone);
            _item.setIconGray(_tmpIconGray);
            _item.setIconFillColored(_tmpIconFillColored);
            _item.setIconFillWhite(_tmpIconFillWhite);
            _item.setNew(_tmpIsNew);
            _item.setStream64(_tmpStream64);
            _item.setStream128(_tmpStream128);
            _item.setStream320(_tmpStream320);
            _item.tags = _tmpTags;
            // Overwrites id and order with the second lookup's values before the item is added.
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            _item.setId(_tmpId_1);
            final long _tmpOrder_1;
            _tmpOrder_1 = _cursor.getLong(_cursorIndexOfOrder_1);
            _item.order = _tmpOrder_1;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases this LiveData's own pooled query; each observe call acquires a separate one.
        _statement.release();
      }
    });
  }

  /**
   * Emits every station row with no join and no ORDER BY, so the list order is whatever SQLite
   * returns; favourite state plays no part here.
   */
  public LiveData<List<Station>> observeAllStations() {
    final String _sql = "SELECT * from station";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only station is tracked, so writes to favoriteStation do not trigger a new list from this
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"station"}, false, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfIconGray = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
          final int _cursorIndexOfIconFillColored = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
          final int _cursorIndexOfIconFillWhite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
          final int _cursorIndexOfIsNew = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfStream64 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
          final int _cursorIndexOfStream128 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
          final int _cursorIndexOfStream320 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
          // No duplicate columns here, so each name is looked up once and no second id or order
          // pass follows.
          final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Station _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            final String _tmpPrefix;
            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpIconGray;
            _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
            final String _tmpIconFillColored;
            _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
            final String _tmpIconFillWhite;
            _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final String _tmpStream64;
            _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
            final String _tmpStream128;
            _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
            final String _tmpStream320;
            _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
            final List<StationTag> _tmpTags;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            // A NULL tag column reaches the converter as null, which decides what the Station's
            // tags become.
            _tmpTags = __stationTagsConverter.toStationTagsList(_tmp_1);
            _item = new Station();
            _item.setId(_tmpId);
            _item.order = _tmpOrder;
            _item.setPrefix(_tmpPrefix);
            _item.setTitle(_tmpTitle);
            _item.setShortTitle(_tmpShortTitle);
            _item.setPhone(_tmpPhone);
            _item.setIconGray(_tmpIconGray);
            _item.setIconFillColored(_tmpIconFillColored);
            _item.setIconFillWhite(_tmpIconFillWhite);
            _item.setNew(_tmpIsNew);
            _item.setStream64(_tmpStream64);
            _item.setStream128(_tmpStream128);
            _item.setStream320(_tmpStream320);
            _item.tags = _tmpTags;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement lives until this callable is collected, since every rerun reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot counterpart of observeAllStations: same query and row mapping, run on the
   * caller's thread, returning an empty list when the table is empty.
   */
  public List<Station> getAllStations() {
    final String _sql = "SELECT * from station";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction guard as getStation, placed before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShortTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfIconGray = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconGray");
      final int _cursorIndexOfIconFillColored = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillColored");
      final int _cursorIndexOfIconFillWhite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconFillWhite");
      final int _cursorIndexOfIsNew = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStream64 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream64");
      final int _cursorIndexOfStream128 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream128");
      final int _cursorIndexOfStream320 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream320");
      final int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "station_tags");
      // The list is sized from the cursor's row count before iteration starts.
      final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Station _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOrder;
        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        final String _tmpPrefix;
        _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpIconGray;
        _tmpIconGray = _cursor.getString(_cursorIndexOfIconGray);
        final String _tmpIconFillColored;
        _tmpIconFillColored = _cursor.getString(_cursorIndexOfIconFillColored);
        final String _tmpIconFillWhite;
        _tmpIconFillWhite = _cursor.getString(_cursorIndexOfIconFillWhite);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final String _tmpStream64;
        _tmpStream64 = _cursor.getString(_cursorIndexOfStream64);
        final String _tmpStream128;
        _tmpStream128 = _cursor.getString(_cursorIndexOfStream128);
        final String _tmpStream320;
        _tmpStream320 = _cursor.getString(_cursorIndexOfStream320);
        final List<StationTag> _tmpTags;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = __stationTagsConverter.toStationTagsList(_tmp_1);
        _item = new Station();
        _item.setId(_tmpId);
        _item.order = _tmpOrder;
        _item.setPrefix(_tmpPrefix);
        _item.setTitle(_tmpTitle);
        _item.setShortTitle(_tmpShortTitle);
        _item.setPhone(_tmpPhone);
        _item.setIconGray(_tmpIconGray);
        _item.setIconFillColored(_tmpIconFillColored);
        _item.setIconFillWhite(_tmpIconFillWhite);
        _item.setNew(_tmpIsNew);
        _item.setStream64(_tmpStream64);
        _item.setStream128(_tmpStream128);
        _item.setStream320(_tmpStream320);
        _item.tags = _tmpTags;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Nothing reuses this query afterwards, so it is released together with the cursor on every
      // exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
