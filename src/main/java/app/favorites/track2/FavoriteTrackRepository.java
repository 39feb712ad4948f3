package app.favorites.track2;

import app.core.marker.Selectable;
import app.data.dao.FavoriteTrackDao;
import app.data.remote.FavoritesRepository;
import app.viewmodel.session.SessionRepository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import g.a.q.a.a_2;
import g.a.w.b_2;

import java.util.List;

/**
 * Track counterpart of the station repository. The local table is the source of truth, and sync
 * status flags rows whose server add or remove is still pending.
 */
public class FavoriteTrackRepository implements Selectable {
    public FavoriteTrackDao dao;
    public LiveData<List<FavoriteTrack>> favoriteTracks;

    public FavoriteTrackRepository(Context context) {
        dao = RadioRoomDatabase.getInstance(context).favoriteTrackDao();
        favoriteTracks = dao.observeTracks();
    }

    public void clearAll() {
        g.a.b_2.a(() -> dao.deleteAll())
                .b(b_2.b())
                .a(a_2.a())
                .a(TrackClearDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    /**
     * When logged in, the track is marked REMOVE and its local row is deleted only after the
     * server confirms. On failure it stays listed in getPendingRemovals.
     */
    public void removeTrack(long id) {
        boolean isLoggedIn = SessionRepository.getInstance().isLoggedIn();

        if (isLoggedIn) {
            updateSyncStatus(id, FavoriteSyncStatusEnum.REMOVE);

            FavoritesRepository.getInstance().removeTrack(id)
                    .b(b_2.b())
                    .a(a_2.a())
                    .a(response -> deleteLocal(id),
                            ErrorLogger.INSTANCE);
        } else {
            // A logged-out session has nothing to sync, so the row goes immediately.
            deleteLocal(id);
        }
    }

    public final void updateSyncStatus(long id, FavoriteSyncStatusEnum syncStatus) {
        // Stores toString() of the enum, the same form getTracksBySyncStatus is queried with.
        g.a.b_2.a(() -> dao.updateSyncStatus(id, syncStatus.toString()))
                .b(b_2.b())
                .a(a_2.a())
                .a(TrackSyncStatusDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    /**
     * Delete-then-insert replaces any existing row with the same id. The track stays ADD until the
     * server call succeeds and resets it to NONE.
     */
    public void addTrack(FavoriteTrack track) {
        g.a.b_2.a(() -> {
                    track.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);

                    dao.deleteTrack(track.getId());
                    dao.insert(track);

                    boolean isLoggedIn = SessionRepository.getInstance().isLoggedIn();

                    if (isLoggedIn) {
                        FavoritesRepository.getInstance().addTrack(track.getId())
                                .b(b_2.b())
                                .a(a_2.a())
                                .a(response -> {
                                            updateSyncStatus(track.getId(), FavoriteSyncStatusEnum.NONE);
                                        },
                                        ErrorLogger.INSTANCE);
                    }
                })
                .b(b_2.b())
                .a(a_2.a())
                .a(TrackAddDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    /**
     * Tracks saved while logged out, or whose server add failed.
     */
    public g.a.l_2<List<FavoriteTrack>> getPendingAdds() {
        return g.a.l_2.a(() -> dao.getTracksBySyncStatus(FavoriteSyncStatusEnum.ADD.toString()));
    }

    /**
     * Deletes the row whatever its sync status.
     */
    public final void deleteLocal(long id) {
        g.a.b_2.a(() -> dao.deleteTrack(id))
                .b(b_2.b())
                .a(a_2.a())
                .a(TrackLocalDeleteDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    public g.a.l_2<List<FavoriteTrack>> getPendingRemovals() {
        return g.a.l_2.a(() -> dao.getTracksBySyncStatus(FavoriteSyncStatusEnum.REMOVE.toString()));
    }
}
