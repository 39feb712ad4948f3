/*
 * Operations on stored unsent messages; update, delete and deleteById locate rows by client_id.
 */
package com.evroren.recradio.chat.database;

import java.util.List;

public interface UnsentMessageDao {
    void insertAll(UnsentMessage... unsentMessages);

    void update(UnsentMessage unsentMessage);

    void delete(UnsentMessage unsentMessage);

    List<UnsentMessage> getAll();

    void deleteById(String client_id);
}
