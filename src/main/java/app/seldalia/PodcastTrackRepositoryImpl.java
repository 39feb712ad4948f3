package app.seldalia;

import app.core.marker.Expandable;
import app.data.dao.EntityDao;
import app.data.dao.PodcastTrackDaoImpl;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import g.a.w.b_2;

import java.util.List;

public class PodcastTrackRepositoryImpl implements Expandable  {
    public EntityDao dao;
    /**
     * Holds one LiveData per podcast id, created on first request and reused afterwards; guarded
     * by its own monitor.
     */
    public final LongSparseArray<LiveData<List<PodcastTrack>>> tracksByPodcast = new LongSparseArray<>();

    public PodcastTrackRepositoryImpl(Context context) {
        RadioRoomDatabase db = RadioRoomDatabase.getInstance(context);
        dao = db.getPodcastTrackDao();
    }

    /**
     * Repeated calls with the same id return the identical LiveData instance, so observers share
     * one query. The lock keeps two threads from creating two entries for one id.
     */
    public LiveData<List<PodcastTrack>> getTracks(final long podcastId) {
        synchronized (tracksByPodcast) {
            LiveData<List<PodcastTrack>> tracks = tracksByPodcast.get(podcastId);
            if (tracks == null) {
                tracks = ((PodcastTrackDaoImpl) dao).observeByPodcastId(podcastId);
                tracksByPodcast.put(podcastId, tracks);
            }
            return tracks;
        }
    }

    /**
     * Replaces only this podcast's tracks, and only when the stored list differs from tracks in
     * content or order; other podcasts' rows are untouched.
     */
    public void replaceTracks(List<PodcastTrack> tracks, long podcastId) {
        g.a.b_2
                .a(() -> {
                    if (!((PodcastTrackDaoImpl) dao).getByPodcastId(podcastId).equals(tracks)) {
                        // Delete this podcast's tracks, then insert the new list, each in its own transaction
                        PodcastTrackDaoImpl deletingDao = (PodcastTrackDaoImpl) dao;
                        deletingDao.database.assertNotSuspendingTransaction();
                        // Released in the finally below, so the statement returns for reuse even
                        // if the delete throws.
                        c.v.a.f_2 statement = deletingDao.deleteByPodcastIdStatement.acquire();
                        statement.a(1, podcastId);
                        deletingDao.database.beginTransaction();
                        c.v.a.g.e_2 frameworkStatement = (c.v.a.g.e_2) statement;
                        try {
                            frameworkStatement.b();
                            deletingDao.database.setTransactionSuccessful();
                        } finally {
                            deletingDao.database.endTransaction();
                            deletingDao.deleteByPodcastIdStatement.release(statement);
                        }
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
                .b(b_2.b())
                .a(g.a.q.a.a_2.a())
                .a(SeldaLiaNoOpAction.INSTANCE, SeldaLiaErrorConsumer.INSTANCE);
    }
}
