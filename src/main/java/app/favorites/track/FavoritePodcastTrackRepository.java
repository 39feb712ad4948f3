package app.favorites.track;

import android.annotation.SuppressLint;

import app.core.marker.Searchable;
import app.data.dao.FavoritePodcastTrackDao;
import app.data.dao.FavoritePodcastTrackDaoImpl;
import app.data.remote.FavoritesRepository;
import app.viewmodel.session.SessionRepository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import g.a.l_2;
import g.a.q.a.a_2;

import java.util.List;

/**
 * Stores favorite podcast tracks locally, each row tagged with a sync status for the server.
 */
public class FavoritePodcastTrackRepository implements Searchable {
    public FavoritePodcastTrackDao trackDao;
    public LiveData<List<FavoritePodcastTrack>> tracks;

    public FavoritePodcastTrackRepository(Context context) {
        trackDao = RadioRoomDatabase.getInstance(context).favoritePodcastTrackDao();
        tracks = ((FavoritePodcastTrackDaoImpl) trackDao).observeAll();
    }

    /**
     * Deletes every row whatever its status, including rows still marked ADD or REMOVE.
     */
    @SuppressLint("CheckResult")
    public void clearSyncedTracks() {
        g.a.b_2.a(() -> ((FavoritePodcastTrackDaoImpl) trackDao).deleteAll())
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(RemoveTrackCompleteAction.instance, TrackErrorConsumer.instance);
    }

    @SuppressLint("CheckResult")
    public void removeTrack(long id) {
        // Logged out, the row is deleted at once. Logged in, deletion waits for a server response.
        if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
            // Marking REMOVE first keeps a REMOVE status on the row if the server call fails.
            setSyncStatus(id, FavoriteSyncStatusEnum.REMOVE);
            FavoritesRepository.InstanceHolder.instance
                    .removePodcastTrack(id)
                    .b(g.a.w.b_2.b())
                    .a(a_2.a())
                    .a(response -> deleteTrackLocally(id), TrackErrorConsumer.instance);
        } else {
            deleteTrackLocally(id);
        }
    }

    /**
     * Status is stored as the enum's toString(), the same form getBySyncStatus is queried with.
     */
    @SuppressLint("CheckResult")
    public final void setSyncStatus(long id, FavoriteSyncStatusEnum newStatus) {
        g.a.b_2
                .a(() -> ((FavoritePodcastTrackDaoImpl) trackDao).updateSyncStatus(newStatus.toString(), id))
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(UpdateTrackStatusCompleteAction.instance, TrackErrorConsumer.instance);
    }

    @SuppressLint("CheckResult")
    public void addTrack(FavoritePodcastTrack track) {
        g.a.b_2
                .a(() -> {
                    // The row is stored as ADD, and deleting by id first turns the insert into a
                    // replace. A skipped or failed server call leaves it for getTracksToAdd.
                    track.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
                    ((FavoritePodcastTrackDaoImpl) trackDao).deleteById(track.getId());
                    ((FavoritePodcastTrackDaoImpl) trackDao).insert(track);
                    // Login is checked when the lambda runs. Server success sets status NONE.
                    if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
                        FavoritesRepository.InstanceHolder.instance.addPodcastTrack(track.getId())
                                .b(g.a.w.b_2.b())
                                .a(a_2.a())
                                .a(response -> setSyncStatus(track.getId(), FavoriteSyncStatusEnum.NONE), TrackErrorConsumer.instance);
                    }
                })
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(AddTrackCompleteAction.instance, TrackErrorConsumer.instance);
    }

    /**
     * The query sits in a lambda and does not run during this call.
     */
    public l_2<List<FavoritePodcastTrack>> getTracksToAdd() {
        return l_2.a(() -> ((FavoritePodcastTrackDaoImpl) trackDao).getBySyncStatus(FavoriteSyncStatusEnum.ADD.toString()));
    }

    @SuppressLint("CheckResult")
    public final void deleteTrackLocally(long id) {
        g.a.b_2
                .a(() -> ((FavoritePodcastTrackDaoImpl) trackDao).deleteById(id))
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(DeleteTrackCompleteAction.instance, TrackErrorConsumer.instance);
    }
}
