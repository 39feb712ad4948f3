package app.favorites.podcast;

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

import g.a.l_2;
import g.a.q.a.a_2;

import java.util.List;

/**
 * Stores favorite podcasts locally, each row tagged with a sync status for the server.
 */
public class FavoritePodcastRepository implements Refreshable {
    public FavoritePodcastDao favoriteDao;
    public LiveData<List<FavoritePodcast>> favorites;

    public FavoritePodcastRepository(Context context) {
        favoriteDao = RadioRoomDatabase.getInstance(context).favoritePodcastDao();
        favorites = ((FavoritePodcastDaoImpl) favoriteDao).observeAll();
    }

    /**
     * Deletes every row whatever its status, including rows still marked ADD or REMOVE.
     */
    @SuppressLint("CheckResult")
    public void clearSyncedPodcasts() {
        g.a.b_2.a(() -> ((FavoritePodcastDaoImpl) favoriteDao).deleteAll())
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(RemoveFavoritePodcastCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    @SuppressLint("CheckResult")
    public void removePodcast(long id) {
        // Logged out, the row is deleted at once. Logged in, deletion waits for a server response.
        if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
            // Marking REMOVE first keeps the row findable by getPodcastsToRemove if the server
            // call fails.
            setSyncStatus(id, FavoriteSyncStatusEnum.REMOVE);
            FavoritesRepository.InstanceHolder.instance
                    .removePodcast(id)
                    .b(g.a.w.b_2.b())
                    .a(a_2.a())
                    .a(response -> deletePodcastLocally(id), FavoritePodcastErrorConsumer.instance);
        } else {
            deletePodcastLocally(id);
        }
    }

    /**
     * Status is stored as the enum's toString(), the same form getBySyncStatus is queried with.
     */
    @SuppressLint("CheckResult")
    public final void setSyncStatus(long id, FavoriteSyncStatusEnum newStatus) {
        g.a.b_2
                .a(() -> ((FavoritePodcastDaoImpl) favoriteDao).updateSyncStatus(newStatus.toString(), id))
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(UpdatePodcastStatusCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    @SuppressLint("CheckResult")
    public void addPodcast(FavoritePodcast podcast) {
        g.a.b_2
                .a(() -> {
                    // The row is stored as ADD, and deleting by id first turns the insert into a
                    // replace. A skipped or failed server call leaves it for getPodcastsToAdd.
                    podcast.setSyncStatusEnum(FavoriteSyncStatusEnum.ADD);
                    ((FavoritePodcastDaoImpl) favoriteDao).deleteById(podcast.getId());
                    ((FavoritePodcastDaoImpl) favoriteDao).insert(podcast);
                    // Login is checked when the lambda runs, not when addPodcast is called. Server
                    // success sets status NONE.
                    if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
                        FavoritesRepository.InstanceHolder.instance.addPodcast(podcast.getId())
                                .b(g.a.w.b_2.b())
                                .a(a_2.a())
                                .a(response -> setSyncStatus(podcast.getId(), FavoriteSyncStatusEnum.NONE), FavoritePodcastErrorConsumer.instance);
                    }
                })
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(AddFavoritePodcastCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    /**
     * The query sits in a lambda and does not run during this call.
     */
    public l_2<List<FavoritePodcast>> getPodcastsToAdd() {
        return l_2.a(() -> ((FavoritePodcastDaoImpl) favoriteDao).getBySyncStatus(FavoriteSyncStatusEnum.ADD.toString()));
    }

    @SuppressLint("CheckResult")
    public final void deletePodcastLocally(long id) {
        g.a.b_2
                .a(() -> ((FavoritePodcastDaoImpl) favoriteDao).deleteById(id))
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(DeleteFavoritePodcastCompleteAction.instance, FavoritePodcastErrorConsumer.instance);
    }

    public l_2<List<FavoritePodcast>> getPodcastsToRemove() {
        return l_2.a(() -> ((FavoritePodcastDaoImpl) favoriteDao).getBySyncStatus(FavoriteSyncStatusEnum.REMOVE.toString()));
    }
}
