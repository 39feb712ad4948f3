/*
 * Caches one observed track query per podcast id, and replaces a podcast's stored tracks with a
 * fetched list. getTracks builds each query lazily and reuses it for later calls with the same id,
 * so all observers of one id share one LiveData. replaceTracks compares, deletes and inserts on an
 * io scheduler thread and reports failures only to the log.
 */
package app.podcasttracks;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.marker.Expandable;
import app.data.dao.EntityDao;
import app.data.dao.PodcastTrackDaoImpl;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PodcastTrackRepositoryImpl implements Expandable  {
    public EntityDao dao;
    /**
     * Keyed by podcast id, and also used as the lock in getTracks. No shown code removes entries,
     * so the map gains one entry for each distinct id requested.
     */
    public final LongSparseArray<LiveData<List<PodcastTrack>>> tracksByPodcast = new LongSparseArray<>();

    public PodcastTrackRepositoryImpl(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getInstance(context);
        dao = db.podcastTrackDao();
    }

    public LiveData<List<PodcastTrack>> getTracks(final long podcastId) {
        // The lock makes check-then-put atomic. Without it, two threads asking for a new id at
        // once could each create a query, and observers could end up on different objects.
        synchronized (tracksByPodcast) {
            LiveData<List<PodcastTrack>> tracks = tracksByPodcast.get(podcastId);
            if (tracks == null) {
                tracks = ((PodcastTrackDaoImpl) dao).observeByPodcastId(podcastId);
                tracksByPodcast.put(podcastId, tracks);
            }
            return tracks;
        }
    }

    public void replaceTracks(List<PodcastTrack> tracks, long podcastId) {
        Completable
                .fromAction(() -> {
                    // No writes happen when the rows stored for this id already equal tracks by
                    // List.equals, meaning the same elements in the same order.
                    if (!((PodcastTrackDaoImpl) dao).getByPodcastId(podcastId).equals(tracks)) {
                        // Delete this podcast's tracks, then insert the new list, each in its own transaction
                        PodcastTrackDaoImpl deletingDao = (PodcastTrackDaoImpl) dao;
                        deletingDao.database.assertNotSuspendingTransaction();
                        SupportSQLiteStatement statement = deletingDao.deleteByPodcastIdAdapter.acquire();
                        // Binds the id to the statement's first parameter, so only this podcast's
                        // rows are deleted.
                        statement.bindLong(1, podcastId);
                        deletingDao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            deletingDao.database.setTransactionSuccessful();
                        } finally {
                            deletingDao.database.endTransaction();
                            deletingDao.deleteByPodcastIdAdapter.release(statement);
                        }
                        // Delete and insert commit separately: if the insert throws, the deleted
                        // rows stay deleted.
                        PodcastTrackDaoImpl insertingDao = (PodcastTrackDaoImpl) dao;
                        insertingDao.database.assertNotSuspendingTransaction();
                        insertingDao.database.beginTransaction();
                        try {
                            insertingDao.insertionAdapter.insert(tracks);
                            insertingDao.database.setTransactionSuccessful();
                        } finally {
                            insertingDao.database.endTransaction();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PodcastTracksNoOpAction.INSTANCE, PodcastTracksErrorConsumer.INSTANCE);
    }
}
