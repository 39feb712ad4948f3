/*
 * Stores SkuData rows in the SkuData table of a Room database. The constructor prepares an
 * insert-or-replace adapter that binds the six string fields of a SkuData, and a statement that
 * deletes every row. observeAll exposes the whole table as a LiveData that Room recomputes when
 * SkuData changes. getAll reads the table once on the calling thread, and both readers map columns
 * to SkuData setters by name.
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

import com.evroren.recradio.data.model.skuData.SkuData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class SkuDataDaoImpl implements SkuDataDao {
  /**
   * Room database that the adapters and both readers use; each read opens a new cursor on it.
   */
  public final RoomDatabase database;

  /**
   * Writes one SkuData. With OR REPLACE, a new row that clashes with an existing one on a unique
   * or primary key replaces it, so writing the same sku twice keeps one row if sku is that key.
   */
  public final EntityInsertionAdapter<SkuData> insertionAdapter;

  public final SharedSQLiteStatement deleteAllAdapter;

  public SkuDataDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SkuData>(database) {
      @Override
      public String createQuery() {
        // Unlike the track tables, there is no nullif here: every placeholder takes the bound
        // value as is.
        return "INSERT OR REPLACE INTO `SkuData`(`sku`,`description`,`price`,`priceCurrencyCode`,`title`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuData value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getPriceCurrencyCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPriceCurrencyCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    // Clears the whole table; Room compiles it once and reuses it on later calls.
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SkuData";
        return _query;
      }
    };
  }

  /**
   * LiveData over the whole table, recomputed whenever SkuData is invalidated by an insert or
   * delete. An empty table gives an empty list.
   */
  public LiveData<List<SkuData>> observeAll() {
    final String _sql = "SELECT * from SkuData";
    // One pooled query, kept for every recomputation and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"SkuData"}, false, new Callable<List<SkuData>>() {
      @Override
      public List<SkuData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrencyCode");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Rows are added in whatever order SQLite returns them, because the query has no ORDER
          // BY.
          final List<SkuData> _result = new ArrayList<SkuData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuData _item;
            _item = new SkuData();
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            _item.setSku(_tmpSku);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final String _tmpPriceCurrencyCode;
            _tmpPriceCurrencyCode = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
            _item.setPriceCurrencyCode(_tmpPriceCurrencyCode);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays for the next one.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-time read of the same query: returns a new list, which is empty when no rows
   * exist.
   */
  public List<SkuData> getAll() {
    final String _sql = "SELECT * from SkuData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check against running this blocking read inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrencyCode");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<SkuData> _result = new ArrayList<SkuData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkuData _item;
        _item = new SkuData();
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _item.setSku(_tmpSku);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPriceCurrencyCode;
        _tmpPriceCurrencyCode = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
        _item.setPriceCurrencyCode(_tmpPriceCurrencyCode);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves only this run, so it goes back to the pool with the cursor, even when
      // mapping throws.
      _statement.release();
    }
  }
}
