/*
 * Reads and writes Message rows through a RoomDatabase: two adapters built once in the constructor
 * turn a Message into bound SQL for insert and delete, and getAll maps each cursor row back into a
 * new Message. The author field crosses both ways through one AuthorConverter held by this object,
 * turned into a string on write and rebuilt from that string on read. Every write runs inside its
 * own transaction, so a batch is stored whole or not at all.
 */
package com.evroren.recradio.chat.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfMessage;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessage;

  public final AuthorConverter __authorConverter = new AuthorConverter();

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a message whose key collides with a stored row overwrites that row
    // instead of failing, so saving the same message again replaces the old copy.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Message`(`id`,`prev_id`,`client_id`,`text`,`audio`,`author`,`created_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Indices 1 to 7 follow the column list in the query text, so reordering one side requires
        // reordering the other.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPrev_id());
        if (value.getClient_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClient_id());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudio());
        }
        // The author is stored as the converter's string form, and a null result is bound as SQL
        // NULL like the other nullable columns.
        final String _tmp = __authorConverter.toValue(value.getAuthor());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getCreated_at());
      }
    };
    // Deletion matches on id alone, so the other fields of the passed Message are ignored.
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(Message... messages) {
    // If any row in the batch throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls back the rows already inserted in this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Message whose id has no stored row deletes nothing and does not throw.
      __deletionAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Message> getAll() {
    // The lowercase table name still reaches the Message table because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name rather than position, so the table's column order does not
      // matter, but a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // An empty table gives an empty list, never null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpPrev_id;
        _tmpPrev_id = _cursor.getLong(_cursorIndexOfPrevId);
        _item.setPrev_id(_tmpPrev_id);
        final String _tmpClient_id;
        _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
        _item.setClient_id(_tmpClient_id);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpAudio;
        _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        _item.setAudio(_tmpAudio);
        final Author _tmpAuthor;
        final String _tmp;
        // The stored author string goes back through the same converter used on insert, so both
        // directions must agree on the format.
        _tmp = _cursor.getString(_cursorIndexOfAuthor);
        _tmpAuthor = __authorConverter.fromValue(_tmp);
        _item.setAuthor(_tmpAuthor);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to its pool happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
