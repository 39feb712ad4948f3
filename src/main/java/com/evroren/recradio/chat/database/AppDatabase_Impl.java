/*
 * Builds the SQLite open helper and invalidation tracker for a Room database with two tables,
 * Message and UnsentMessage, at schema version 1. Creation writes both tables plus
 * room_master_table, which holds the schema identity hash. After a migration, validateMigration
 * reads each table's actual shape and throws if it differs from the expected columns.
 * clearAllTables empties both tables in one transaction, and the two DAO getters each lazily build
 * one shared instance under double-checked locking on volatile fields.
 */
package com.evroren.recradio.chat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * AppDatabase_Impl
 * На выходе общая база с двумя таблицами.
 */
 public final class AppDatabase_Impl extends AppDatabase {
     /**
      * Volatile so that a DAO published inside the synchronized block is seen fully built by
      * threads reading it on the unlocked fast path.
      */
     public volatile MessageDao _messageDao;

     public volatile UnsentMessageDao _unsentMessageDao;

     /**
      * {@inheritDoc}
      */
     @Override
     public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
         // The 1 passed to Delegate is the schema version; the two hash strings after the delegate
         // let RoomOpenHelper detect a stored schema that no longer matches this one.
         final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
             @Override
             public void createAllTables(SupportSQLiteDatabase _db) {
                 // Message is keyed by the server id; audio is the only nullable column, and
                 // author is stored as TEXT.
                 _db.execSQL("CREATE TABLE IF "
                         + "NOT EXISTS `Message` (`id` INTEGER NOT NULL, `prev_id` INTEGER NOT NULL"
                         + ", `client_id` TEXT NOT NULL, `text` TEXT NOT NULL, `audio` TEXT, `aut"
                         + "hor` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`)"
                         + ")");

                 // UnsentMessage has the same columns but is keyed by client_id, so two rows with
                 // equal id but different client_id can coexist.
                 _db.execSQL("CREATE TABLE IF "
                         + "NOT EXISTS `UnsentMessage` (`client_id` TEXT NOT NULL, `prev_id` "
                         + "INTEGER NOT NULL, `text` TEXT NOT NULL, `created_at` INTEGER NOT NUL"
                         + "L, `id` INTEGER NOT NULL, `audio` TEXT, `author` TEXT NOT NULL, PRI"
                         + "MARY KEY(`client_id`))");
                 _db.execSQL("CREATE TABLE "
                         + "IF NOT EXISTS room_master_table (id "
                         + "INTEGER PRIMARY KEY,identity_hash TEXT)");
                 // INSERT OR REPLACE keeps exactly one row, id 42, holding the identity hash, even
                 // if creation runs again.
                 _db.execSQL("INSERT OR REPLACE INTO"
                         + " room_master_table (id,identity_hash) VALUES(42, '605e94aec9590de6e7a1"
                         + "fcb47c2ccdf5')");
             }

             @Override
             public void dropAllTables(SupportSQLiteDatabase _db) {
                 // Only the two entity tables are dropped; room_master_table stays.
                 _db.execSQL("DROP TABLE IF "
                         + "EXISTS `Message`");
                 _db.execSQL("DROP TABLE IF EXISTS `"
                         + "UnsentMessage"
                         + "`");
             }

             @Override
             public void onCreate(SupportSQLiteDatabase db) {
                 // mCallbacks may be null, so it is checked before looping.
                 if (mCallbacks != null) {
                     for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                         mCallbacks.get(_i).onCreate(db);
                     }
                 }
             }

             @Override
             public void onOpen(SupportSQLiteDatabase _db) {
                 // The database is stored before the invalidation tracker is initialised on it and
                 // before the onOpen callbacks run, so all of them see the open database.
                 mDatabase = _db;
                 AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                 if (mCallbacks != null) {
                     for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                         mCallbacks.get(_i).onOpen(_db);
                     }
                 }
             }

             @Override
             public void onPreMigrate(SupportSQLiteDatabase _db) {
                 DBUtil.dropFtsSyncTriggers(_db);
             }

             @Override
             public void onPostMigrate(SupportSQLiteDatabase _db) {
             }

             @Override
             public void validateMigration(SupportSQLiteDatabase _db) {
                 // Each Column takes a name, a type, a not-null flag and a primary key position;
                 // position 1 marks id as the sole key column, and 0 means the column is not in
                 // the key.
                 final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(7);
                 _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                 _columnsMessage.put("prev_id", new TableInfo.Column("prev_id", "INTEGER", true, 0));
                 _columnsMessage.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0));
                 _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0));
                 _columnsMessage.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
                 _columnsMessage.put("author", new TableInfo.Column("author", "TEXT", true, 0));
                 _columnsMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
                 final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
                 final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
                 final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                 final TableInfo _existingMessage = TableInfo.read(_db, "Message");
                 // Any difference in columns, types, nullability or key between the expected table
                 // and the one read from disk aborts opening, with both descriptions in the
                 // message.
                 if (!_infoMessage.equals(_existingMessage)) {
                     throw new IllegalStateException("Migration didn't properly handle Message(com.evroren.recradio.chat.database"
                             + ".Message).\n"
                             + " Expected:\n" + _infoMessage + "\n"
                             + " Found:\n" + _existingMessage);
                 }
                 final HashMap<String, TableInfo.Column> _columnsUnsentMessage = new HashMap<String, TableInfo.Column>(7);
                 // Here client_id carries key position 1, matching the CREATE statement for
                 // UnsentMessage.
                 _columnsUnsentMessage.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 1));
                 _columnsUnsentMessage.put("prev_id", new TableInfo.Column("prev_id", "INTEGER", true, 0));
                 _columnsUnsentMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0));
                 _columnsUnsentMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
                 _columnsUnsentMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                 _columnsUnsentMessage.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
                 _columnsUnsentMessage.put("author", new TableInfo.Column("author", "TEXT", true, 0));
                 final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentMessage = new HashSet<TableInfo.ForeignKey>(0);
                 final HashSet<TableInfo.Index> _indicesUnsentMessage = new HashSet<TableInfo.Index>(0);
                 final TableInfo _infoUnsentMessage = new TableInfo("UnsentMessage", _columnsUnsentMessage, _foreignKeysUnsentMessage, _indicesUnsentMessage);
                 final TableInfo _existingUnsentMessage = TableInfo.read(_db, "UnsentMessage");
                 if (!_infoUnsentMessage.equals(_existingUnsentMessage)) {
                     throw new IllegalStateException("Migration didn't properly handle UnsentMessage"
                             + "("
                             + "com.evroren.recradio.chat"
                             + ".database"
                             + "."
                             + "UnsentMessage).\n"
                             + " Expected:\n" + _infoUnsentMessage + "\n"
                             + " Found:\n" + _existingUnsentMessage);
                 }
             }
         }, "605e94aec9590de6e7a1fcb47c2ccdf5", "d9ea5e750cb6cf830e28521e46bd02ed");
         // The helper is named after the configured database file and driven by the callback built
         // above.
         final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                 .name(configuration.name)
                 .callback(_openCallback)
                 .build();
         final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
         return _helper;
     }

     @Override
     public InvalidationTracker createInvalidationTracker() {
         // Both maps are empty because no shadow tables or views are declared.
         final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
         final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
         // Listing both tables lets observers be notified when either one is written.
         return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message","UnsentMessage");
     }

     @Override
     public void clearAllTables() {
         // Throws when called on the main thread, because deleting and vacuuming block.
         super.assertNotMainThread();
         final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
         try {
             // Both deletes share one transaction: if either fails, setTransactionSuccessful is
             // skipped and endTransaction rolls both back.
             super.beginTransaction();
             _db.execSQL("DELETE FROM `Message`");
             _db.execSQL("DELETE FROM `UnsentMessage`");
             super.setTransactionSuccessful();
         } finally {
             super.endTransaction();
             // A full WAL checkpoint moves the write-ahead log into the main file; the returned
             // cursor is closed at once.
             _db.query("PRAGMA wal_checkpoint(FULL)").close();
             // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
             // is still open.
             if (!_db.inTransaction()) {
                 _db.execSQL("VACUUM");
             }
         }
     }

     /**
      * {@inheritDoc}
      */
     @Override
     public MessageDao messageDao() {
         // Unlocked fast path once the DAO exists.
         if (_messageDao != null) {
             return _messageDao;
         } else {
             synchronized(this) {
                 // Checked again under the lock because another thread may have built the DAO
                 // between the first check and taking the lock.
                 if(_messageDao == null) {
                     _messageDao = new MessageDao_Impl(this);
                 }
                 return _messageDao;
             }
         }
     }

     /**
      * Getter for UnsentMessageDao.
      *
      * @return unsentMessageDao
      */
     @Override
     public UnsentMessageDao unsentMessageDao() {
         // Same double-checked pattern as messageDao, sharing the lock on this database.
         if (_unsentMessageDao != null) {
             return _unsentMessageDao;
         } else {
             synchronized(this) {
                 if(_unsentMessageDao == null) {
                     _unsentMessageDao = new UnsentMessageDao_Impl(this);
                 }
                 return _unsentMessageDao;
             }
         }
     }
}
