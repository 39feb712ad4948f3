/*
 * Records recently listened tracks and exposes them as one observed query, opened in the
 * constructor. Unlike the podcast repositories, both write methods run synchronously on the
 * calling thread and throw any database error to the caller. addRecentTrack skips a repeat of the
 * first stored track, then inserts the new row and runs the DAO's trim statement. All writes cast
 * dao to RecentlyListenedTrackDaoImpl.
 */
package app.recenttracks;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.core.marker.Retryable;
import app.data.dao.RecentlyListenedTrackDao;
import app.data.dao.RecentlyListenedTrackDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import java.util.List;

public class RecentTracksRepositoryImpl implements Retryable {
    public RecentlyListenedTrackDao dao;
    public LiveData<List<RecentlyListenedTrack>> recentTracks;

    public RecentTracksRepositoryImpl(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getInstance(context);
        dao = db.recentlyListenedTrackDao();
        recentTracks = ((RecentlyListenedTrackDaoImpl) dao).observeAll();
    }

    /**
     * Empties the table in one transaction, and the pooled statement is released on both the
     * success path and the failure path.
     */
    public void clearRecentTracks() throws Exception {
        RecentlyListenedTrackDaoImpl clearingDao = (RecentlyListenedTrackDaoImpl) dao;
        clearingDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearingDao.deleteAllAdapter.acquire();
        clearingDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            clearingDao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            clearingDao.database.endTransaction();
            clearingDao.deleteAllAdapter.release(statement);
            throw e;
        }
        clearingDao.database.endTransaction();
        clearingDao.deleteAllAdapter.release(statement);
    }

    public void addRecentTrack(RecentlyListenedTrack recentlyListenedTrack) throws Exception {
        // Only the first row that getAll returns is compared. For example, if getAll yields ids
        // [7, 3], a track with id 7 is skipped and a track with id 3 is inserted. The size check
        // keeps an empty table from failing on get(0).
        List<RecentlyListenedTrack> tracks = ((RecentlyListenedTrackDaoImpl) dao).getAll();
        if (tracks.size() > 0 && tracks.get(0).getId() == recentlyListenedTrack.getId()) {
            return;
        }
        RecentlyListenedTrackDaoImpl insertingDao = (RecentlyListenedTrackDaoImpl) dao;
        insertingDao.database.assertNotSuspendingTransaction();
        insertingDao.database.beginTransaction();
        try {
            // Insert and trim commit in separate transactions, so a failed trim still leaves the
            // new row in place.
            insertingDao.insertionAdapter.insert(recentlyListenedTrack);
            insertingDao.database.setTransactionSuccessful();
        } finally {
            insertingDao.database.endTransaction();
        }
        // Run the trim statement after each insert
        RecentlyListenedTrackDaoImpl trimmingDao = (RecentlyListenedTrackDaoImpl) dao;
        trimmingDao.database.assertNotSuspendingTransaction();
        // No arguments are bound, so which rows the trim removes is decided entirely by the DAO
        // statement's SQL.
        SupportSQLiteStatement statement = trimmingDao.trimAdapter.acquire();
        trimmingDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            trimmingDao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            trimmingDao.database.endTransaction();
            trimmingDao.trimAdapter.release(statement);
            throw e;
        }
        trimmingDao.database.endTransaction();
        trimmingDao.trimAdapter.release(statement);
    }
}
