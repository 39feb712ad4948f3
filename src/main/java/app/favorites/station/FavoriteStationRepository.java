/*
 * Keeps the local table of favorite stations and, when a session is logged in, mirrors changes to
 * the remote favorites service. Each write runs its DAO call on the io scheduler and delivers the
 * outcome on the main thread, with an empty completion action and ErrorLogger as callbacks, so
 * callers get no result back. A row's sync status records remote work that is not finished:
 * additions stay ADD until the server confirms them, and removals are marked REMOVE before the
 * remote call. getPendingAdds and getPendingRemovals return the rows still in those states.
 */
package app.favorites.station;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.core.marker.Observable;
import app.data.dao.PlaybackDao;
import app.data.remote.FavoritesRepository;
import app.viewmodel.session.SessionRepository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import java.util.List;

public class FavoriteStationRepository implements Observable {
    /**
     * Station DAO taken from the database singleton; every read and write in this class goes
     * through it.
     */
    public PlaybackDao dao;
    public LiveData<List<FavoriteStation>> favoriteStations;

    public FavoriteStationRepository(Context context) {
        dao = RadioRoomDatabase.getInstance(context).favoriteStationDao();
        // Obtained once at construction, so observers of this field get whatever the DAO's
        // observeStations query emits.
        favoriteStations = dao.observeStations();
    }

    public void clearAll() {
        // The delete runs on io, and completion or error is handled on the main thread by the
        // shared no-op action and ErrorLogger.
        Completable.fromAction(() -> dao.deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StationClearDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    public void removeStation(long id) {
        // Session state decides whether the server must be told before the local row is removed.
        boolean isLoggedIn = SessionRepository.InstanceHolder.instance.isLoggedIn();

        if (isLoggedIn) {
            // Marking the row REMOVE first records that it awaits remote deletion; if the remote
            // call fails, the row keeps that status and getPendingRemovals returns it.
            updateSyncStatus(id, FavoriteSyncStatusEnum.REMOVE);

            // The local row is deleted only after the server responds successfully; errors are
            // only logged.
            FavoritesRepository.InstanceHolder.instance.removeStation(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> deleteLocal(id),
                            ErrorLogger.INSTANCE);
        } else {
            // неавторизован — просто локально удаляем
            deleteLocal(id);
        }
    }

    public final void updateSyncStatus(long id, FavoriteSyncStatusEnum syncStatus) {
        // The status is stored in its toString() form, the same form the pending queries below
        // filter on.
        Completable.fromAction(() -> dao.updateSyncStatus(id, syncStatus.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StationSyncStatusDone.INSTANCE, ErrorLogger.INSTANCE);
    }

    public void addStation(FavoriteStation station) {
        Completable.fromAction(() -> {
                    // The status is set before the insert, so the new row starts as ADD, an
                    // addition the server has not yet confirmed.
                    station.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);

                    // Deleting by id first makes the insert replace any existing row with that id;
                    // for example, a station marked REMOVE becomes ADD again.
                    dao.deleteStation(station.getId());
                    dao.insert(station);

                    // A logged-out add stays ADD locally, and only a logged-in session contacts
                    // the server here.
                    boolean isLoggedIn = SessionRepository.InstanceHolder.instance.isLoggedIn();

                    if (isLoggedIn) {
                        // This inner chain is subscribed from within the outer action, so the
                        // outer completion does not wait for the server response.
                        FavoritesRepository.InstanceHolder.instance.addStation(station.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                            // The server accepted the addition, so the status goes
                                            // to NONE and the row drops out of getPendingAdds.
                                            updateSyncStatus(station.getId(), FavoriteSyncStatusEnum.NONE);
                                        },
                                        ErrorLogger.INSTANCE);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        StationAddDone.INSTANCE, ErrorLogger.INSTANCE
                );
    }

    public Single<List<FavoriteStation>> getPendingAdds() {
        // The query runs only when the returned Single is subscribed, on the caller's scheduler,
        // since no subscribeOn is applied here.
        return Single.fromCallable(() -> dao.getStationsBySyncStatus(FavoriteSyncStatusEnum.ADD.toString()));
    }

    public final void deleteLocal(long id) {
        // Reached both for a logged-out removal and after a successful remote removal.
        Completable.fromAction(() -> dao.deleteStation(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        StationLocalDeleteDone.INSTANCE,
                        ErrorLogger.INSTANCE);
    }

    public Single<List<FavoriteStation>> getPendingRemovals() {
        // Same deferred pattern as getPendingAdds, selecting the rows marked REMOVE.
        return Single.fromCallable(() -> dao.getStationsBySyncStatus(FavoriteSyncStatusEnum.REMOVE.toString()));
    }
}
