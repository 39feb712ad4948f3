/*
 * Stores Ticket objects in the ticket table and reads them back. Reads come either as LiveData
 * that refreshes after writes to ticket, or as a one-shot list on the calling thread. The
 * constructor builds an upsert adapter binding nine columns, plus a shared statement that clears
 * the table. Both readers run the same SELECT and map each column onto a new Ticket, setting the
 * id through its public field and the rest through setters.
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

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TicketDaoImpl implements TicketDao {
  /**
   * Every statement and cursor runs against this database, which also provides the invalidation
   * tracker for observeAllTickets.
   */
  public final RoomDatabase __db;

  /**
   * Upsert adapter holding the insert text, rebound for each Ticket written.
   */
  public final EntityInsertionAdapter<Ticket> __insertionAdapterOfTicket;

  /**
   * Holder for the statement that empties the ticket table, so the DELETE can be reused rather
   * than rebuilt.
   */
  public final SharedSQLiteStatement __deleteAllStatement;

  public TicketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicket = new EntityInsertionAdapter<Ticket>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif, so a Ticket with id 0 is written with a NULL id. A nonzero
        // id such as 12 is written as is and, under OR REPLACE, replaces any row it conflicts
        // with.
        return "INSERT OR REPLACE INTO `ticket`(`id`,`name`,`city`,`button`,`button_link`,`date`,`month`,`image`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ticket value) {
        // Parameter indices 1 to 9 follow the column list in createQuery; both must change
        // together when a column is added.
        stmt.bindLong(1, value.id);
        // Each text field absent on the Ticket is bound as SQL NULL rather than passed to
        // bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getButton() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButton());
        }
        if (value.getButton_link() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getButton_link());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMonth());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLink());
        }
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every ticket row is deleted.
        final String _query = "DELETE FROM ticket";
        return _query;
      }
    };
  }

  /**
   * Emits all tickets and emits again after any write to the ticket table; without ORDER BY the
   * list order is not guaranteed.
   */
  public LiveData<List<Ticket>> observeAllTickets() {
    final String _sql = "SELECT * from ticket";
    // The query is held for the LiveData's lifetime and reused on every rerun, so it is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket"}, false, new Callable<List<Ticket>>() {
      @Override
      public List<Ticket> call() throws Exception {
        // A fresh cursor is opened per run and closed in finally, even when a lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // A missing column makes getColumnIndexOrThrow throw, so this run produces no list
          // instead of partly filled tickets.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfButton = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfButtonLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "button_link");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMonth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ticket _item;
            final int _tmpId;
            // The id is read as an int; text columns holding NULL come back as null and are stored
            // on the Ticket unchanged.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpButton;
            _tmpButton = _cursor.getString(_cursorIndexOfButton);
            final String _tmpButton_link;
            _tmpButton_link = _cursor.getString(_cursorIndexOfButtonLink);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpMonth;
            _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            _item = new Ticket();
            // The id is set through the public field, and the other columns go through setters in
            // the same order they were read.
            _item.id = _tmpId;
            _item.setName(_tmpName);
            _item.setCity(_tmpCity);
            _item.setButton(_tmpButton);
            _item.setButton_link(_tmpButton_link);
            _item.setDate(_tmpDate);
            _item.setMonth(_tmpMonth);
            _item.setImage(_tmpImage);
            _item.setLink(_tmpLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is garbage collected, whose timing is up to
        // the JVM.
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of observeAllTickets with the same query and mapping, run on the caller's
   * thread and returning an empty list when the table is empty.
   */
  public List<Ticket> getAllTickets() {
    final String _sql = "SELECT * from ticket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's suspending-transaction guard, checked before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfButton = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "button");
      final int _cursorIndexOfButtonLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "button_link");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMonth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      // The list is sized from the cursor's row count before the loop starts.
      final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ticket _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpButton;
        _tmpButton = _cursor.getString(_cursorIndexOfButton);
        final String _tmpButton_link;
        _tmpButton_link = _cursor.getString(_cursorIndexOfButtonLink);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item = new Ticket();
        // Same mapping as the LiveData reader, so a column change must be applied to both methods.
        _item.id = _tmpId;
        _item.setName(_tmpName);
        _item.setCity(_tmpCity);
        _item.setButton(_tmpButton);
        _item.setButton_link(_tmpButton_link);
        _item.setDate(_tmpDate);
        _item.setMonth(_tmpMonth);
        _item.setImage(_tmpImage);
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released on every exit path, including a throwing column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
