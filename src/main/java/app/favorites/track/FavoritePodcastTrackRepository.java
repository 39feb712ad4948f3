/*
 * Keeps the local favourite podcast track table in step with the remote favourites service. Every
 * write is a Completable subscribed on an io thread and observed on the main thread. Each has a
 * no-op completion action and logs failures through TrackErrorConsumer. The sync status column
 * holds the enum's toString text: ADD for additions not yet confirmed, NONE once the server
 * accepts them, and REMOVE for logged-in removals waiting for the server.
 */
package app.favorites.track;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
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

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FavoritePodcastTrackRepository implements Searchable {
    public FavoritePodcastTrackDao trackDao;
    public LiveData<List<FavoritePodcastTrack>> tracks;

    public FavoritePodcastTrackRepository(Context context) {
        trackDao = RadioRoomDatabase.getInstance(context).favoritePodcastTrackDao();
        tracks = ((FavoritePodcastTrackDaoImpl) trackDao).observeAll();
    }

    /**
     * Empties the whole table, pending ADD and REMOVE rows included.
     */
    @SuppressLint("CheckResult")
    public void clearSyncedTracks() {
        Completable.fromAction(() -> ((FavoritePodcastTrackDaoImpl) trackDao).deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemoveTrackCompleteAction.instance, TrackErrorConsumer.instance);
    }

    /**
     * With a session, the row is marked REMOVE and the server is asked to drop the track. The
     * local row is deleted only on a successful response, so a failed call leaves it for
     * getTracksToRemove. Without a session the row is deleted straight away.
     */
    @SuppressLint("CheckResult")
    public void removeTrack(long id) {
        if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
            setSyncStatus(id, FavoriteSyncStatusEnum.REMOVE);
            FavoritesRepository.InstanceHolder.instance
                    .removePodcastTrack(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> deleteTrackLocally(id), TrackErrorConsumer.instance);
        } else {
            deleteTrackLocally(id);
        }
    }

    /**
     * Writes newStatus.toString(), matching the text that getBySyncStatus looks up.
     */
    @SuppressLint("CheckResult")
    public final void setSyncStatus(long id, FavoriteSyncStatusEnum newStatus) {
        Completable
                .fromAction(() -> ((FavoritePodcastTrackDaoImpl) trackDao).updateSyncStatus(newStatus.toString(), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateTrackStatusCompleteAction.instance, TrackErrorConsumer.instance);
    }

    @SuppressLint("CheckResult")
    public void addTrack(FavoritePodcastTrack track) {
        Completable
                .fromAction(() -> {
                    // The track is saved as ADD. Delete-then-insert by id replaces any row already
                    // held for it, such as one pending REMOVE.
                    track.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
                    ((FavoritePodcastTrackDaoImpl) trackDao).deleteById(track.getId());
                    ((FavoritePodcastTrackDaoImpl) trackDao).insert(track);
                    // Subscribed from within the outer action and not awaited, so
                    // AddTrackCompleteAction runs after the local write alone. A server success
                    // sets the row to NONE; a failure leaves it at ADD.
                    if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
                        FavoritesRepository.InstanceHolder.instance.addPodcastTrack(track.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> setSyncStatus(track.getId(), FavoriteSyncStatusEnum.NONE), TrackErrorConsumer.instance);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddTrackCompleteAction.instance, TrackErrorConsumer.instance);
    }

    /**
     * Lazy query with no scheduler of its own: it runs when subscribed, on the thread the
     * subscription is made on.
     */
    public Single<List<FavoritePodcastTrack>> getTracksToAdd() {
        return Single.fromCallable(() -> ((FavoritePodcastTrackDaoImpl) trackDao).getBySyncStatus(FavoriteSyncStatusEnum.ADD.toString()));
    }

    /**
     * Same lazy query, for rows marked REMOVE.
     */
    public Single<List<FavoritePodcastTrack>> getTracksToRemove() {
        return Single.fromCallable(() -> ((FavoritePodcastTrackDaoImpl) trackDao).getBySyncStatus(FavoriteSyncStatusEnum.REMOVE.toString()));
    }

    /**
     * Deletes the local row by id only, with no server call.
     */
    @SuppressLint("CheckResult")
    public final void deleteTrackLocally(long id) {
        Completable
                .fromAction(() -> ((FavoritePodcastTrackDaoImpl) trackDao).deleteById(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteTrackCompleteAction.instance, TrackErrorConsumer.instance);
    }
}
