/*
 * Keeps the stored podcast list in line with a freshly fetched one, and exposes two observed
 * queries over the podcasts. The constructor gets the DAO from the shared database instance and
 * opens both queries once. replacePodcasts compares, deletes and inserts on a background thread,
 * and both its success and failure paths end in shared callbacks. Each write goes straight to the
 * generated DAO's database, statement and adapter fields, so the code relies on dao being a
 * PodcastDaoImpl.
 */
package app.podcasts;

import app.core.marker.Dismissable;
import app.data.dao.PodcastDao;
import app.data.dao.PodcastDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PodcastRepositoryImpl implements Dismissable {
    /**
     * Declared as the interface but cast to PodcastDaoImpl at every use, so any other
     * implementation fails with ClassCastException.
     */
    public PodcastDao dao;
    public LiveData<List<Podcast>> podcasts;
    public LiveData<List<Podcast>> cachedPodcasts;

    public PodcastRepositoryImpl(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getInstance(context);
        dao = db.podcastDao();
        // Both LiveData objects are created here once and handed out unchanged by the view model,
        // so all observers of one repository share them.
        podcasts = ((PodcastDaoImpl) dao).observePodcasts();
        cachedPodcasts = ((PodcastDaoImpl) dao).observeFavoritePodcasts();
    }

    /**
     * Returns at once. The compare-and-replace runs later, and any failure inside it is only
     * logged by PodcastsErrorConsumer and never reaches the caller.
     */
    public void replacePodcasts(List<Podcast> podcastList) {
        Completable
                .fromAction(() -> {
                    // No writes happen when the stored list equals podcastList by List.equals,
                    // meaning the same size and pairwise equal elements in the same order. An
                    // unchanged fetch therefore costs one read and nothing more.
                    if (!((PodcastDaoImpl) dao).getPodcasts().equals(podcastList)) {
                        // Clear the table and insert the new list inside one outer transaction
                        PodcastDaoImpl clearingDao = (PodcastDaoImpl) dao;
                        clearingDao.database.assertNotSuspendingTransaction();
                        clearingDao.database.beginTransaction();
                        try {
                        // The pooled statement must be released on every path, which the catch and
                        // the normal path below both do.
                        SupportSQLiteStatement statement = clearingDao.deleteAll.acquire();
                        clearingDao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            clearingDao.database.setTransactionSuccessful();
                        } catch (Throwable e) {
                            clearingDao.database.endTransaction();
                            clearingDao.deleteAll.release(statement);
                            throw e;
                        }
                        // The delete is not committed here but with the outer transaction: if the
                        // insert fails, it is rolled back too, and the previous podcasts remain.
                        clearingDao.database.endTransaction();
                        clearingDao.deleteAll.release(statement);
                        PodcastDaoImpl insertingDao = (PodcastDaoImpl) dao;
                        insertingDao.database.assertNotSuspendingTransaction();
                        insertingDao.database.beginTransaction();
                        try {
                            // This insert is nested in the outer transaction too, and its finally
                            // ends only this inner level.
                            insertingDao.insertionAdapter.insert(podcastList);
                            insertingDao.database.setTransactionSuccessful();
                        } finally {
                            insertingDao.database.endTransaction();
                        }
                        // This is reached only if both the delete and the insert succeeded.
                        // Marking the outer level successful is what commits them together.
                        clearingDao.database.setTransactionSuccessful();
                        } finally {
                            clearingDao.database.endTransaction();
                        }
                    }
                })
                // One writer at a time: the two podcast pages each save the list they fetched, and
                // two interleaved delete-then-insert runs would store it twice.
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PodcastsNoOpAction.INSTANCE, PodcastsErrorConsumer.INSTANCE);
    }
}
