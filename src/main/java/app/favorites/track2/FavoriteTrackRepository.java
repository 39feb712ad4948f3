/*
 * Keeps the local table of favorite tracks and, when a session is logged in, mirrors changes to
 * the remote favorites service. Writes run their DAO call on the io scheduler and report on the
 * main thread through the no-op Track*Done actions and ErrorLogger, so nothing is returned to
 * callers. The sync status column tracks unconfirmed remote work: ADD until the server accepts an
 * addition and REMOVE while a removal is outstanding. getPendingAdds and getPendingRemovals expose
 * the rows still in those states.
 */
package app.favorites.track2;

import io.reactivex.Completable;
import io.reactivex.Single;
import app.core.marker.Selectable;
import app.data.dao.FavoriteTrackDao;
import app.data.remote.FavoritesRepository;
import app.viewmodel.session.SessionRepository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoriteTrackRepository implements Selectable {
    /**
     * Track DAO taken from the database singleton and used by every method below.
     */
    public FavoriteTrackDao dao;
    public LiveData<List<FavoriteTrack>> favoriteTracks;

    public FavoriteTrackRepository(Context context) {
        dao = RadioRoomDatabase.getInstance(context).favoriteTrackDao();
        // Read once in the constructor; observers of this field get whatever the DAO's
        // observeTracks query emits.
        favoriteTracks = dao.observeTracks();
    }

    public void clearAll() {
        // Deletes every track row on io and reports the result on the main thread.
        Completable.fromAction(() -> dao.deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrackClearDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    public void removeTrack(long id) {
        // When logged out, the track is only removed from the local table.
        boolean isLoggedIn = SessionRepository.InstanceHolder.instance.isLoggedIn();

        if (isLoggedIn) {
            // The REMOVE mark stays on the row if the remote call fails, which keeps the track
            // visible to getPendingRemovals.
            updateSyncStatus(id, FavoriteSyncStatusEnum.REMOVE);

            // The local delete happens only after the server confirms the removal.
            FavoritesRepository.InstanceHolder.instance.removeTrack(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> deleteLocal(id),
                            ErrorLogger.INSTANCE);
        } else {
            deleteLocal(id);
        }
    }

    public final void updateSyncStatus(long id, FavoriteSyncStatusEnum syncStatus) {
        // The enum is written as its toString() value, matching the strings the pending queries
        // use.
        Completable.fromAction(() -> dao.updateSyncStatus(id, syncStatus.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrackSyncStatusDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    public void addTrack(FavoriteTrack track) {
        Completable.fromAction(() -> {
                    // Each added track starts as ADD, meaning the server has not confirmed it yet.
                    track.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);

                    // Deleting by id before inserting replaces an existing row with the same id,
                    // including one previously marked REMOVE.
                    dao.deleteTrack(track.getId());
                    dao.insert(track);

                    boolean isLoggedIn = SessionRepository.InstanceHolder.instance.isLoggedIn();

                    // Without a session the row simply stays ADD.
                    if (isLoggedIn) {
                        // Subscribed from inside the outer action, so TrackAddDone runs without
                        // waiting for this network call.
                        FavoritesRepository.InstanceHolder.instance.addTrack(track.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                            // On a successful response the status becomes NONE, so
                                            // getPendingAdds no longer returns the track.
                                            updateSyncStatus(track.getId(), FavoriteSyncStatusEnum.NONE);
                                        },
                                        ErrorLogger.INSTANCE);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrackAddDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    public Single<List<FavoriteTrack>> getPendingAdds() {
        // Deferred query: it runs when the caller subscribes, on the caller's scheduler, because
        // no subscribeOn is set here.
        return Single.fromCallable(() -> dao.getTracksBySyncStatus(FavoriteSyncStatusEnum.ADD.toString()));
    }

    public final void deleteLocal(long id) {
        // Shared by the logged-out path and the success path of a remote removal.
        Completable.fromAction(() -> dao.deleteTrack(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrackLocalDeleteDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    public Single<List<FavoriteTrack>> getPendingRemovals() {
        // Same as getPendingAdds, but for rows marked REMOVE.
        return Single.fromCallable(() -> dao.getTracksBySyncStatus(FavoriteSyncStatusEnum.REMOVE.toString()));
    }
}
