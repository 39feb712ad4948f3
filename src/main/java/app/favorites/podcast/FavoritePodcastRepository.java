/*
 * Keeps the local favourite podcast table in step with the remote favourites service. Writes run
 * as Completables on an io thread and observe on the main thread. They end in no-op completion
 * actions and log failures through FavoritePodcastErrorConsumer, so callers get no result. Each
 * row carries a sync status saved as the enum's toString text: ADD until the server accepts an
 * addition, then NONE, and REMOVE while a logged-in removal waits for the server.
 */
package app.favorites.podcast;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import app.core.marker.Refreshable;
import app.data.dao.FavoritePodcastDao;
import app.data.dao.FavoritePodcastDaoImpl;
import app.data.remote.FavoritesRepository;
import app.viewmodel.session.SessionRepository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FavoritePodcastRepository implements Refreshable {
    public FavoritePodcastDao favoriteDao;
    public LiveData<List<FavoritePodcast>> favorites;

    public FavoritePodcastRepository(Context context) {
        favoriteDao = RadioRoomDatabase.getInstance(context).favoritePodcastDao();
        favorites = ((FavoritePodcastDaoImpl) favoriteDao).observeAll();
    }

    /**
     * Deletes every row, including those still marked ADD or REMOVE.
     */
    @SuppressLint("CheckResult")
    public void clearSyncedPodcasts() {
        Completable.fromAction(() -> ((FavoritePodcastDaoImpl) favoriteDao).deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemoveFavoritePodcastCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    /**
     * Logged in: marks the row REMOVE and asks the server to drop it. Only a successful response
     * deletes the row, so after a failure it stays REMOVE and is returned by getPodcastsToRemove.
     * Logged out: deletes the row locally with no server call.
     */
    @SuppressLint("CheckResult")
    public void removePodcast(long id) {
        if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
            setSyncStatus(id, FavoriteSyncStatusEnum.REMOVE);
            FavoritesRepository.InstanceHolder.instance
                    .removePodcast(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> deletePodcastLocally(id), FavoritePodcastErrorConsumer.instance);
        } else {
            deletePodcastLocally(id);
        }
    }

    /**
     * Stores newStatus.toString(), the same text that getBySyncStatus is queried with.
     */
    @SuppressLint("CheckResult")
    public final void setSyncStatus(long id, FavoriteSyncStatusEnum newStatus) {
        Completable
                .fromAction(() -> ((FavoritePodcastDaoImpl) favoriteDao).updateSyncStatus(newStatus.toString(), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdatePodcastStatusCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    @SuppressLint("CheckResult")
    public void addPodcast(FavoritePodcast podcast) {
        Completable
                .fromAction(() -> {
                    // Setting ADD first means the stored row starts out pending. Deleting by id
                    // before inserting replaces a podcast that is already present, for example one
                    // marked REMOVE.
                    podcast.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
                    ((FavoritePodcastDaoImpl) favoriteDao).deleteById(podcast.getId());
                    ((FavoritePodcastDaoImpl) favoriteDao).insert(podcast);
                    // This server call is subscribed inside the outer action and is not awaited,
                    // so the outer completion fires after the local write alone. Success moves the
                    // row to NONE; failure leaves it at ADD.
                    if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
                        FavoritesRepository.InstanceHolder.instance.addPodcast(podcast.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> setSyncStatus(podcast.getId(), FavoriteSyncStatusEnum.NONE), FavoritePodcastErrorConsumer.instance);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddFavoritePodcastCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    /**
     * fromCallable defers the query until subscription and sets no scheduler, so the query runs on
     * whatever thread the subscriber picks.
     */
    public Single<List<FavoritePodcast>> getPodcastsToAdd() {
        return Single.fromCallable(() -> ((FavoritePodcastDaoImpl) favoriteDao).getBySyncStatus(FavoriteSyncStatusEnum.ADD.toString()));
    }

    /**
     * Removes only the local row by id, with no server call.
     */
    @SuppressLint("CheckResult")
    public final void deletePodcastLocally(long id) {
        Completable
                .fromAction(() -> ((FavoritePodcastDaoImpl) favoriteDao).deleteById(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteFavoritePodcastCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    public Single<List<FavoritePodcast>> getPodcastsToRemove() {
        return Single.fromCallable(() -> ((FavoritePodcastDaoImpl) favoriteDao).getBySyncStatus(FavoriteSyncStatusEnum.REMOVE.toString()));
    }
}
