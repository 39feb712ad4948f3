package com.evroren.recradio.chat.database;

import java.util.List;

/**
 * MessageDao
 * Интерфейс таблицы завершенных сообщений.
 */
public interface MessageDao {

    /**
     * Two insert forms: a list, or any number of messages.
     */
    void insertAll(List<Message> list);

    void insertAll(Message... object);

    void delete(Message object);

    /**
     * GetterAll.
     * @return list of all messages
     */
    List<Message> getAll();
}
