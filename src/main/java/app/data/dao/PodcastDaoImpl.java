/*
 * Reads podcasts from the podcast table of a Room database in two ways: as LiveData that Room
 * refreshes on table changes, or as blocking one-shot queries. It can also observe only the
 * podcasts listed in favoritePodcast. Every read resolves the column indexes by name and then
 * copies cursor columns into new Podcast objects. LiveData queries stay acquired until their
 * callable is finalized, while one-shot queries are released in finally. The constructor also
 * prepares an insert-or-replace adapter and a delete-all statement on the same database.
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

import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class PodcastDaoImpl implements PodcastDao {
    /**
     * Database that every query and statement runs against.
     */
    public final RoomDatabase database;
    /**
     * Insert-or-replace adapter for Podcast rows; bind fills id, order, name and the two cover
     * strings in createQuery's column order, with null strings bound as SQL NULL.
     */
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteAll;

    public PodcastDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Podcast>(database) {
            public void bind(SupportSQLiteStatement statement, Podcast podcast) {
                statement.bindLong(1, podcast.id);
                statement.bindLong(2, podcast.order);
                if (podcast.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, podcast.getName());
                }

                if (podcast.getCoverHorizontal() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, podcast.getCoverHorizontal());
                }

                if (podcast.getCoverVertical() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, podcast.getCoverVertical());
                }

            }
            public String createQuery() {
                // A podcast whose id is already stored overwrites that row, and nullif stores an
                // order of 0 as NULL.
                return "INSERT OR REPLACE INTO `podcast`(`id`,`order`,`name`,`coverHorizontal`,`coverVertical`) VALUES (?,nullif(?, 0),?,?,?)";
            }
        };
        this.deleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM podcast";
            }
        };
    }

    public LiveData<List<Podcast>> observeFavoritePodcasts() {
        // Joins each favorite to its podcast by id and skips favorites whose syncStatus is
        // 'REMOVE' or NULL, since the != test is not true for NULL. Rows are sorted by the
        // favorite's order, not the podcast's. Favorites with no podcast row are dropped by the
        // inner join.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from podcast INNER JOIN favoritePodcast ON favoritePodcast.id = podcast.id WHERE favoritePodcast.syncStatus!='REMOVE' ORDER by favoritePodcast.`order`", 0);
        // Both tables are watched, so a change to either the podcast data or the favorites list
        // reruns the query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"podcast", "favoritePodcast"}, false, new Callable<List<Podcast>>() {
            public List<Podcast> call() throws Exception {
                Cursor cursor = DBUtil.query(PodcastDaoImpl.this.database, query, false);

                List result;
                try {
                    // Because the ON clause makes the two id columns equal, the id read back does
                    // not depend on which one the name lookup resolves to.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverHorizontalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverHorizontal");
                    int coverVerticalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverVertical");
                    // id and order exist in both joined tables
                    int joinedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int joinedOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    ArrayList podcasts = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        Podcast podcast = new Podcast();
                        podcast.id = cursor.getLong(idIndex);
                        podcast.order = cursor.getLong(orderIndex);
                        podcast.setName(cursor.getString(nameIndex));
                        podcast.setCoverHorizontal(cursor.getString(coverHorizontalIndex));
                        podcast.setCoverVertical(cursor.getString(coverVerticalIndex));
                        podcast.id = cursor.getLong(joinedIdIndex);
                        podcast.order = cursor.getLong(joinedOrderIndex);
                        podcasts.add(podcast);
                    }

                    result = podcasts;
                } finally {
                    cursor.close();
                }

                return result;
            }

            public void finalize() {
                // Releases the query once the callable is finalized, since call() reuses it on
                // every refresh.
                query.release();
            }
        });
    }

    /**
     * Blocking lookup by id; only the first row is read, and null is returned when no podcast has
     * this id.
     */
    public Podcast getPodcastById(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from podcast WHERE id = ?", 1);
        query.bindLong(1, id);
        // Room throws if this runs inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);

        Podcast result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int coverHorizontalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverHorizontal");
            int coverVerticalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverVertical");
            Podcast podcast;
            if (cursor.moveToFirst()) {
                podcast = new Podcast();
                podcast.id = cursor.getLong(idIndex);
                podcast.order = cursor.getLong(orderIndex);
                podcast.setName(cursor.getString(nameIndex));
                podcast.setCoverHorizontal(cursor.getString(coverHorizontalIndex));
                podcast.setCoverVertical(cursor.getString(coverVerticalIndex));
            } else {
                podcast = null;
            }

            result = podcast;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * Observes the whole podcast table with no filter or ORDER BY, so rows come in whatever order
     * SQLite returns them.
     */
    public LiveData<List<Podcast>> observePodcasts() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from podcast", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"podcast"}, false, new Callable<List<Podcast>>() {
            public List<Podcast> call() throws Exception {
                Cursor cursor = DBUtil.query(PodcastDaoImpl.this.database, query, false);

                List result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverHorizontalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverHorizontal");
                    int coverVerticalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverVertical");
                    ArrayList podcasts = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        Podcast podcast = new Podcast();
                        podcast.id = cursor.getLong(idIndex);
                        podcast.order = cursor.getLong(orderIndex);
                        podcast.setName(cursor.getString(nameIndex));
                        podcast.setCoverHorizontal(cursor.getString(coverHorizontalIndex));
                        podcast.setCoverVertical(cursor.getString(coverVerticalIndex));
                        podcasts.add(podcast);
                    }

                    result = podcasts;
                } finally {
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
     * Blocking counterpart of observePodcasts: same query and mapping, read once, with the query
     * released right after.
     */
    public List<Podcast> getPodcasts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from podcast", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int coverHorizontalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverHorizontal");
            int coverVerticalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverVertical");
            ArrayList podcasts = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                Podcast podcast = new Podcast();
                podcast.id = cursor.getLong(idIndex);
                podcast.order = cursor.getLong(orderIndex);
                podcast.setName(cursor.getString(nameIndex));
                podcast.setCoverHorizontal(cursor.getString(coverHorizontalIndex));
                podcast.setCoverVertical(cursor.getString(coverVerticalIndex));
                podcasts.add(podcast);
            }

            ArrayList result = podcasts;
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
