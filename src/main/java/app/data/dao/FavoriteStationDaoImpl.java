/*
 * Reads and writes the favoriteStation table of a Room database as FavoriteStation objects. The
 * constructor builds one insertion adapter and three reusable SQL statements. Each write method
 * acquires its statement, binds it, runs it inside a transaction and releases it. Reads map each
 * cursor row onto a new FavoriteStation by looking up the id, order and syncStatus columns by
 * name. The one-shot lookup does this once per call, and the LiveData query does it again each
 * time Room sees the table change. Rows whose syncStatus is 'REMOVE' are left out of the observed
 * list but are still returned by the status lookup.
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

import com.evroren.recradio.data.model.stations.FavoriteStation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class FavoriteStationDaoImpl implements PlaybackDao {
    /**
     * Database that every query and statement runs against; its transactions wrap each write.
     */
    public final RoomDatabase database;
    /**
     * Binds a FavoriteStation to the insert statement; used only by insert.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Reused compiled statement; each acquire is matched by a release in a finally block so the
     * next caller can take it again.
     */
    public final SharedSQLiteStatement updateSyncStatus;
    public final SharedSQLiteStatement deleteById;
    public final SharedSQLiteStatement deleteAll;

    public FavoriteStationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FavoriteStation>(database) {
            // Parameter positions follow the column list in createQuery: id, order, syncStatus. A
            // null status is bound as SQL NULL rather than passed to bindString.
            public void bind(SupportSQLiteStatement statement, FavoriteStation station) {
                statement.bindLong(1, station.getId());
                statement.bindLong(2, station.order);
                if (station.syncStatus == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, station.syncStatus);
                }

            }
            public String createQuery() {
                // OR REPLACE makes inserting an existing id overwrite that row instead of failing,
                // and nullif turns an order of 0 into NULL, so a station with order 0 is stored
                // with no order value.
                return "INSERT OR REPLACE INTO `favoriteStation`(`id`,`order`,`syncStatus`) VALUES (?,nullif(?, 0),?)";
            }
        };
        this.updateSyncStatus = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "UPDATE favoriteStation SET syncStatus = ? WHERE id = ?";
            }
        };
        this.deleteById = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM favoriteStation WHERE id = ?";
            }
        };
        this.deleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM favoriteStation";
            }
        };
    }

    public LiveData<List<FavoriteStation>> observeStations() {
        // In SQL, syncStatus != 'REMOVE' is not true when syncStatus is NULL, so rows with a NULL
        // status are left out as well as those marked 'REMOVE'.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from favoriteStation WHERE syncStatus!='REMOVE'", 0);
        // Room reruns the callable whenever the favoriteStation table is invalidated; the false
        // argument means the read is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"favoriteStation"}, false, new Callable<List<FavoriteStation>>() {
            public List<FavoriteStation> call() throws Exception {
                Cursor cursor = DBUtil.query(FavoriteStationDaoImpl.this.database, query, false);

                List result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    ArrayList stations = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        FavoriteStation station = new FavoriteStation();
                        station.setId(cursor.getLong(idIndex));
                        station.order = cursor.getLong(orderIndex);
                        station.syncStatus = cursor.getString(syncStatusIndex);
                        stations.add(station);
                    }

                    result = stations;
                } finally {
                    // Only the cursor is closed per run; the query object stays alive because each
                    // table change reruns it.
                    cursor.close();
                }

                return result;
            }

            // Returns the shared query to Room once the callable is garbage collected, since
            // call() may run many times before that.
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Blocking read on the calling thread. Binding null gives "syncStatus = NULL", which SQL never
     * treats as true, so a null argument returns an empty list; passing 'REMOVE' returns exactly
     * the rows observeStations hides.
     */
    public List<FavoriteStation> getStationsBySyncStatus(String syncStatus) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from favoriteStation WHERE syncStatus = ?", 1);
        if (syncStatus == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, syncStatus);
        }

        // Room throws here if the caller is inside a suspending transaction, where this blocking
        // access is not allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            ArrayList stations = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                FavoriteStation station = new FavoriteStation();
                station.setId(cursor.getLong(idIndex));
                station.order = cursor.getLong(orderIndex);
                station.syncStatus = cursor.getString(syncStatusIndex);
                stations.add(station);
            }

            ArrayList result = stations;
            return result;
        } finally {
            cursor.close();
            // Unlike the LiveData query, this one-shot query is released as soon as its cursor is
            // done.
            query.release();
        }
    }

    /**
     * Deletes the row with this id; an id with no row changes nothing.
     */
    public void deleteStation(long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteById.acquire();
        statement.bindLong(1, id);
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            // Marks the transaction for commit; if executeUpdateDelete throws, this is skipped and
            // endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteById.release(statement);
        }

    }

    /**
     * Builds one placeholder per id, so three ids give "DELETE FROM favoriteStation WHERE id
     * IN(?,?,?)". The statement is compiled anew on each call because its text depends on the
     * count.
     */
    public void deleteStations(List<Long> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM favoriteStation WHERE id IN(");
        int count = ids.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        // SQL parameters are numbered from 1 in list order; a null id is bound as NULL and matches
        // no row.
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
     * Inserts or replaces one station inside its own transaction; the adapter binds it through the
     * bind method built in the constructor.
     */
    public void insert(FavoriteStation value) {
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
        // A null status stores NULL, which then hides the row from observeStations just as
        // 'REMOVE' does.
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
     * Empties the whole table in one statement and one transaction.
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
