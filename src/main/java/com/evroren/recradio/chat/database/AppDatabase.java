package com.evroren.recradio.chat.database;

import androidx.room.RoomDatabase;

/**
 * AppDatabase
 * База данных с двумя таблицами.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Вход на табличку с сообщениями в базе данных.
     */
    abstract public MessageDao messageDao();

    /**
     * Access to the UnsentMessage table, keyed by client_id.
     */
    abstract public UnsentMessageDao unsentMessageDao();
}
