/*
 * Reads and writes UnsentMessage rows through a RoomDatabase, locating rows by client_id for
 * update and deletion. The delete and update adapters match on client_id, and deleteById runs one
 * reusable prepared statement with a client_id the caller gives. Adapters and the shared statement
 * are built once in the constructor and reused on every call. Each write runs in its own
 * transaction that rolls back if the work throws, and getAll rebuilds each row through the setters
 * of a fresh UnsentMessage.
 */
package com.evroren.recradio.chat.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnsentMessageDao_Impl implements UnsentMessageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfUnsentMessage;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfUnsentMessage;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfUnsentMessage;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public final AuthorConverter __authorConverter = new AuthorConverter();

  public UnsentMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a stored row whose unique key collides, so inserting the same
    // unsent message again replaces it instead of failing.
    this.__insertionAdapterOfUnsentMessage = new EntityInsertionAdapter<UnsentMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UnsentMessage`(`client_id`,`prev_id`,`text`,`created_at`,`id`,`audio`,`author`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentMessage value) {
        // Bind indices follow this query's own column order, which starts with client_id and
        // differs from the Message table's.
        if (value.getClient_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClient_id());
        }
        stmt.bindLong(2, value.getPrev_id());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getCreated_at());
        stmt.bindLong(5, value.getId());
        if (value.getAudio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAudio());
        }
        // Author is stored as the converter's string, and a null result becomes SQL NULL.
        final String _tmp = __authorConverter.toValue(value.getAuthor());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUnsentMessage = new EntityDeletionOrUpdateAdapter<UnsentMessage>(__db) {
      @Override
      public String createQuery() {
        // Only client_id is bound, so other fields of the passed message are ignored.
        return "DELETE FROM `UnsentMessage` WHERE `client_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentMessage value) {
        if (value.getClient_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClient_id());
        }
      }
    };
    this.__updateAdapterOfUnsentMessage = new EntityDeletionOrUpdateAdapter<UnsentMessage>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the eighth placeholder repeats client_id as the WHERE
        // key, so client_id itself never changes. A message with no matching row updates nothing,
        // and OR ABORT makes a constraint violation abort this statement and throw.
        return "UPDATE OR ABORT `UnsentMessage` SET `client_id` = ?,`prev_id` = ?,`text` = ?,`created_at` = ?,`id` = ?,`audio` = ?,`author` = ? WHERE `client_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentMessage value) {
        if (value.getClient_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClient_id());
        }
        stmt.bindLong(2, value.getPrev_id());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getCreated_at());
        stmt.bindLong(5, value.getId());
        if (value.getAudio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAudio());
        }
        final String _tmp = __authorConverter.toValue(value.getAuthor());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Placeholder 8 is the WHERE key and reads the same getter as placeholder 1.
        if (value.getClient_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClient_id());
        }
      }
    };
    // One compiled delete statement is kept and handed out by acquire and release instead of being
    // compiled again on each call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unsentMessage WHERE client_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(UnsentMessage... unsentMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnsentMessage.insert(unsentMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UnsentMessage unsentMessage) {
    // As with inserts, an exception from the update skips setTransactionSuccessful, so
    // endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUnsentMessage.handle(unsentMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UnsentMessage unsentMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUnsentMessage.handle(unsentMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String client_id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens, and the release in finally hands it
    // back for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null client_id is bound as NULL, and since client_id = NULL is never true in SQL, that
    // call deletes nothing.
    if (client_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, client_id);
    }
    __db.beginTransaction();
    final SupportSQLiteStatement _frameworkStmt = _stmt;
    try {
      _frameworkStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<UnsentMessage> getAll() {
    // Lowercase unsentMessage still names the UnsentMessage table because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM unsentMessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final List<UnsentMessage> _result = new ArrayList<UnsentMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnsentMessage _item;
        _item = new UnsentMessage();
        final String _tmpClient_id;
        _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
        // setClient_id and setText refuse null, so a row whose client_id or text column is NULL
        // makes this loop throw.
        _item.setClient_id(_tmpClient_id);
        final long _tmpPrev_id;
        _tmpPrev_id = _cursor.getLong(_cursorIndexOfPrevId);
        _item.setPrev_id(_tmpPrev_id);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAudio;
        _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        _item.setAudio(_tmpAudio);
        final Author _tmpAuthor;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAuthor);
        // The author string is rebuilt by the same converter used in bind, and setAuthor throws if
        // it yields null.
        _tmpAuthor = __authorConverter.fromValue(_tmp);
        _item.setAuthor(_tmpAuthor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closing and statement release run even when a row fails to map, for example on a
      // NULL text.
      _cursor.close();
      _statement.release();
    }
  }
}
