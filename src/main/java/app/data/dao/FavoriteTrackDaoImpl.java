/*
 * Implements FavoriteTrackDao over the favoriteTrack table of a Room database, with thirteen
 * columns per row. The constructor builds an insertion adapter and three shared statements. Each
 * write acquires its statement, runs it inside a transaction and releases it in a finally block.
 * Reads resolve every column index by name, then copy each cursor row into a new FavoriteTrack,
 * turning the integer noFav column back into a boolean. The observed list hides rows marked
 * 'REMOVE'. deleteTracks, which is not declared in the interface, removes a batch of ids with a
 * statement built on each call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class FavoriteTrackDaoImpl implements FavoriteTrackDao {
    /**
     * Database that every read and write runs against.
     */
    public final RoomDatabase database;
    /**
     * Writes one FavoriteTrack per insert call through bind and createQuery below.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared statement reused across calls; each acquire is paired with a release in finally so
     * the compiled statement can be handed out again.
     */
    public final SharedSQLiteStatement updateSyncStatus;
    public final SharedSQLiteStatement deleteById;
    public final SharedSQLiteStatement deleteAll;

    public FavoriteTrackDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FavoriteTrack>(database) {
            // Positions 1 to 13 follow the column list in createQuery exactly, so adding a column
            // means changing both together. Nullable strings are bound as SQL NULL when their
            // getter returns null.
            public void bind(SupportSQLiteStatement statement, FavoriteTrack track) {
                statement.bindLong(1, track.getId());
                statement.bindLong(2, track.order);
                if (track.getArtist() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, track.getArtist());
                }

                if (track.getSong() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, track.getSong());
                }

                // time goes through bindLong with no null check, unlike the string columns around
                // it.
                statement.bindLong(5, track.getTime());
                if (track.getService() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, track.getService());
                }

                if (track.getItunesUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, track.getItunesUrl());
                }

                if (track.getListenUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, track.getListenUrl());
                }

                if (track.getTrackPrice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, track.getTrackPrice());
                }

                if (track.getImage100() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, track.getImage100());
                }

                if (track.getImage600() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, track.getImage600());
                }

                // SQLite has no boolean type, so noFav is stored as 1 for true and 0 for false.
                statement.bindLong(12, (long)(track.isNoFav() ? 1 : 0));
                if (track.syncStatus == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, track.syncStatus);
                }

            }
            public String createQuery() {
                // Inserting an id that is already present overwrites that row because of OR
                // REPLACE, and nullif stores an order of 0 as NULL.
                return "INSERT OR REPLACE INTO `favoriteTrack`(`id`,`order`,`artist`,`song`,`time`,`service`,`itunesUrl`,`listenUrl`,`trackPrice`,`image100`,`image600`,`noFav`,`syncStatus`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateSyncStatus = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "UPDATE favoriteTrack SET syncStatus = ? WHERE id = ?";
            }
        };
        this.deleteById = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM favoriteTrack WHERE id = ?";
            }
        };
        this.deleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM favoriteTrack";
            }
        };
    }

    public LiveData<List<FavoriteTrack>> observeTracks() {
        // Rows whose syncStatus is NULL also fail the != comparison in SQL and are left out along
        // with those marked 'REMOVE'.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from favoriteTrack WHERE syncStatus!='REMOVE'", 0);
        // Room reruns the callable after each change to favoriteTrack and delivers the new list;
        // false means the read is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"favoriteTrack"}, false, new Callable<List<FavoriteTrack>>() {
            public List<FavoriteTrack> call() throws Exception {
                Cursor cursor = DBUtil.query(FavoriteTrackDaoImpl.this.database, query, false);

                List result;
                try {
                    // Indexes are looked up by name once per run, so the mapping doesn't depend on
                    // the table's column order; a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int songIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int serviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "service");
                    int itunesUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itunesUrl");
                    int listenUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listenUrl");
                    int trackPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackPrice");
                    int image100Index = CursorUtil.getColumnIndexOrThrow(cursor, "image100");
                    int image600Index = CursorUtil.getColumnIndexOrThrow(cursor, "image600");
                    int noFavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noFav");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    ArrayList tracks = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        FavoriteTrack track = new FavoriteTrack();
                        track.setId(cursor.getLong(idIndex));
                        track.order = cursor.getLong(orderIndex);
                        track.setArtist(cursor.getString(artistIndex));
                        track.setSong(cursor.getString(songIndex));
                        track.setTime(cursor.getLong(timeIndex));
                        track.setService(cursor.getString(serviceIndex));
                        track.setItunesUrl(cursor.getString(itunesUrlIndex));
                        track.setListenUrl(cursor.getString(listenUrlIndex));
                        track.setTrackPrice(cursor.getString(trackPriceIndex));
                        track.setImage100(cursor.getString(image100Index));
                        track.setImage600(cursor.getString(image600Index));
                        // Any non-zero stored value maps to true, matching the 1/0 written by
                        // bind.
                        track.setNoFav(cursor.getInt(noFavIndex) != 0);
                        track.syncStatus = cursor.getString(syncStatusIndex);
                        tracks.add(track);
                    }

                    result = tracks;
                } finally {
                    // Closes the cursor on each run but keeps the query, which finalize releases
                    // once the callable is no longer referenced.
                    cursor.close();
                }

                return result;
            }

            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Blocking lookup by exact status. A null argument binds NULL, and "syncStatus = NULL" is
     * never true, so the list comes back empty. Passing 'REMOVE' returns exactly the rows
     * observeTracks hides.
     */
    public List<FavoriteTrack> getTracksBySyncStatus(String syncStatus) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from favoriteTrack WHERE syncStatus = ?", 1);
        if (syncStatus == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, syncStatus);
        }

        // Room throws here if the call is made inside a suspending transaction, where blocking
        // access is not allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int songIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int serviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "service");
            int itunesUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itunesUrl");
            int listenUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listenUrl");
            int trackPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackPrice");
            int image100Index = CursorUtil.getColumnIndexOrThrow(cursor, "image100");
            int image600Index = CursorUtil.getColumnIndexOrThrow(cursor, "image600");
            int noFavIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noFav");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            ArrayList tracks = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                FavoriteTrack track = new FavoriteTrack();
                track.setId(cursor.getLong(idIndex));
                track.order = cursor.getLong(orderIndex);
                track.setArtist(cursor.getString(artistIndex));
                track.setSong(cursor.getString(songIndex));
                track.setTime(cursor.getLong(timeIndex));
                track.setService(cursor.getString(serviceIndex));
                track.setItunesUrl(cursor.getString(itunesUrlIndex));
                track.setListenUrl(cursor.getString(listenUrlIndex));
                track.setTrackPrice(cursor.getString(trackPriceIndex));
                track.setImage100(cursor.getString(image100Index));
                track.setImage600(cursor.getString(image600Index));
                track.setNoFav(cursor.getInt(noFavIndex) != 0);
                track.syncStatus = cursor.getString(syncStatusIndex);
                tracks.add(track);
            }

            List result = tracks;
            return result;
        } finally {
            cursor.close();
            // Released at once because this query object serves a single read.
            query.release();
        }
    }

    /**
     * Removes the track with this id; an unknown id leaves the table unchanged.
     */
    public void deleteTrack(long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteById.acquire();
        statement.bindLong(1, id);
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            // Skipped if the delete throws, so endTransaction then rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteById.release(statement);
        }

    }

    /**
     * Batch delete: two ids give "DELETE FROM favoriteTrack WHERE id IN(?,?)", so the SQL text and
     * its compiled statement are made on each call.
     */
    public void deleteTracks(List<Long> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM favoriteTrack WHERE id IN(");
        int count = ids.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        // Parameters count from 1 in list order; a null id binds NULL and cannot match any row.
        int index = 1;
        Iterator iterator = ids.iterator();

        while(iterator.hasNext()) {
            Long id = (Long)iterator.next();
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }

            ++index;
        }

        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Inserts or replaces one track inside its own transaction; the write commits only because
     * setTransactionSuccessful runs before endTransaction.
     */
    public void insert(FavoriteTrack value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The status goes in as the first SQL argument and the id as the second, whatever the order of
     * the parameters.
     */
    public void updateSyncStatus(long id, String syncStatus) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateSyncStatus.acquire();
        if (syncStatus == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, syncStatus);
        }
        // A null status stores NULL, which also drops the row from observeTracks.
        _stmt.bindLong(2, id);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateSyncStatus.release(_stmt);
        }
    }

    /**
     * Removes every row, whatever its syncStatus, in one statement.
     */
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAll.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAll.release(_stmt);
        }
    }
}
