/*
 * Keeps the local Room tables of favorite stations, tracks, podcast tracks and podcasts in step
 * with the server through FavoritesRepository. pushUnsyncedFavorites reads each kind's pending
 * adds and removals and uploads them in eight flows, seven of which map the server's reply to a
 * local step that marks the rows synced or deletes them. Once all eight have emitted, it asks
 * sync2 for the server's state. applySyncResponse writes the returned add and remove lists into
 * the local tables on the io scheduler and, while responses carry a dateSync, stores it and
 * requests sync2 again. The shared syncSubscription field stops a new push from starting while the
 * last stored request is still live.
 */
package app.favorites.sync;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.FavoritePodcastDao;
import app.data.dao.FavoritePodcastDaoImpl;
import app.data.dao.FavoritePodcastTrackDao;
import app.data.dao.FavoritePodcastTrackDaoImpl;
import app.data.dao.PlaybackDao;
import app.data.dao.FavoriteStationDaoImpl;
import app.data.dao.FavoriteTrackDao;
import app.data.dao.FavoriteTrackDaoImpl;
import app.data.remote.FavoritesRepository;
import app.favorites.podcast.FavoritePodcastViewModel;
import app.favorites.station.FavoriteStationViewModel;
import app.favorites.track.FavoritePodcastTrackViewModel;
import app.favorites.track2.FavoriteTrackViewModel;
import app.util.AppUtils;
import app.viewmodel.session.SessionRepository;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function8;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles syncing of all favorite items between server and local cache
 */
public class FavoritesSyncManager {
    /**
     * Last sync request started by this manager. pushUnsyncedFavorites returns early while it is
     * set and not yet disposed. Both pushUnsyncedFavorites and a response carrying a dateSync
     * overwrite it with their new request.
     */
    public Disposable syncSubscription;

    /**
     * Passes null to saveDateSync first. It then builds a fresh view model for each favorite kind
     * from App.application, used only for this call: stations and tracks get clearAll, while
     * podcast tracks and podcasts get syncTracks and syncPodcasts.
     */
    public void clearLocalCache() {
        AppUtils.saveDateSync(App.appContext, null);
        new FavoriteStationViewModel(App.application).clearAll();
        new FavoriteTrackViewModel(App.application).clearAll();
        FavoritePodcastTrackViewModel tracksRepository = new FavoritePodcastTrackViewModel(App.application);
        tracksRepository.syncTracks();
        FavoritePodcastViewModel podcastRepository = new FavoritePodcastViewModel(App.application);
        podcastRepository.syncPodcasts();
    }

    /**
     * Runs after the server accepted station adds. It sets syncStatus to NONE for every listed id
     * in one UPDATE, so those rows are no longer among the pending adds. The response argument is
     * not read here, and the input list is returned unchanged.
     */
    public static List markStationsSynced(List favoriteIds, GeneralResponse response) throws Exception {
        PlaybackDao db = RadioRoomDatabase.getInstance(App.appContext).favoriteStationDao();
        String syncStatus = FavoriteSyncStatusEnum.NONE.toString();
        // The cast to the implementation class gives direct access to its database field, on which
        // the statement is compiled and run.
        FavoriteStationDaoImpl dbimpl = (FavoriteStationDaoImpl) db;
        dbimpl.database.assertNotSuspendingTransaction();
        // For ids [5, 9] the builder yields UPDATE favoriteStation SET syncStatus = ? WHERE id
        // IN(?,?), with one placeholder per id.
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE favoriteStation SET syncStatus = ");
        sb.append("?");
        sb.append(" WHERE id IN(");
        // appendPlaceholders writes one comma-separated question mark per id. The mapping steps
        // built in pushUnsyncedFavorites only wrap non-empty lists, so from there the IN list
        // holds at least one placeholder.
        StringUtil.appendPlaceholders(sb, favoriteIds.size());
        sb.append(")");

        String _sql = sb.toString();
        SupportSQLiteStatement compiledStatement = dbimpl.database.compileStatement(_sql);
        if (syncStatus == null) {
            compiledStatement.bindNull(1);
        } else {
            compiledStatement.bindString(1, syncStatus);
        }
        // SQLite parameters count from 1 and slot 1 holds the status, so ids bind from 2. With [5,
        // 9], 5 goes to slot 2 and 9 to slot 3.
        int _argIndex = 2;
        for (Long favoriteId : (List<Long>) favoriteIds) {
            // A null id is bound as SQL NULL, which an IN test never matches, so it updates no
            // row.
            if (favoriteId == null) {
                compiledStatement.bindNull(_argIndex);
            } else {
                compiledStatement.bindLong(_argIndex, favoriteId);
            }
            _argIndex++;
        }
        // The update runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally rolls the change
        // back.
        dbimpl.database.beginTransaction();
        SupportSQLiteStatement statement = (SupportSQLiteStatement) compiledStatement;
        try {
            statement.executeUpdateDelete();
            dbimpl.database.setTransactionSuccessful();
        } finally {
            dbimpl.database.endTransaction();
        }
        return favoriteIds;
    }

    /**
     * Runs after the server accepted station removals. The listed ids are deleted from the local
     * table through the DAO, and the same list is returned.
     */
    public static List deleteStations(List favoriteIds, GeneralResponse response) throws Exception {
        PlaybackDao db = RadioRoomDatabase.getInstance(App.appContext).favoriteStationDao();
        FavoriteStationDaoImpl dbimpl = (FavoriteStationDaoImpl) db;
        dbimpl.deleteStations(favoriteIds);
        return favoriteIds;
    }

    /**
     * Same UPDATE-in-a-transaction pattern as markStationsSynced, aimed at the favoriteTrack
     * table. For ids [3] it runs UPDATE favoriteTrack SET syncStatus = ? WHERE id IN(?), with NONE
     * bound to slot 1 and 3 to slot 2.
     */
    public static List markTracksSynced(List favoriteIds, GeneralResponse response) throws Exception {
        FavoriteTrackDao db = RadioRoomDatabase.getInstance(App.appContext).favoriteTrackDao();
        String syncStatus = FavoriteSyncStatusEnum.NONE.toString();
        FavoriteTrackDaoImpl dbimpl = (FavoriteTrackDaoImpl) db;
        dbimpl.database.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE favoriteTrack SET syncStatus = ");
        sb.append("?");
        sb.append(" WHERE id IN(");
        StringUtil.appendPlaceholders(sb, favoriteIds.size());
        sb.append(")");

        String _sql = sb.toString();
        SupportSQLiteStatement compiledStatement = dbimpl.database.compileStatement(_sql);
        if (syncStatus == null) {
            compiledStatement.bindNull(1);
        } else {
            compiledStatement.bindString(1, syncStatus);
        }
        int _argIndex = 2;
        for (Long favoriteId : (List<Long>) favoriteIds) {
            if (favoriteId == null) {
                compiledStatement.bindNull(_argIndex);
            } else {
                compiledStatement.bindLong(_argIndex, favoriteId);
            }
            _argIndex++;
        }
        dbimpl.database.beginTransaction();
        SupportSQLiteStatement statement = (SupportSQLiteStatement) compiledStatement;
        try {
            statement.executeUpdateDelete();
            dbimpl.database.setTransactionSuccessful();
        } finally {
            dbimpl.database.endTransaction();
        }
        return favoriteIds;
    }

    /**
     * Deletes the listed ids from the local favorite track table once the server has answered the
     * removal, then returns the input list.
     */
    public static List deleteTracks(List favoriteIds, GeneralResponse response) throws Exception {
        FavoriteTrackDao db = RadioRoomDatabase.getInstance(App.appContext).favoriteTrackDao();
        FavoriteTrackDaoImpl dbimpl = (FavoriteTrackDaoImpl) db;
        dbimpl.deleteTracks(favoriteIds);
        return favoriteIds;
    }

    /**
     * Marks podcast track rows synced with the same pattern. This DAO exposes its database as __db
     * rather than database, so every statement and transaction call here goes through that field.
     */
    public static List markPodcastTracksSynced(List favoriteIds, GeneralResponse response) throws Exception {
        FavoritePodcastTrackDao db = RadioRoomDatabase.getInstance(App.appContext).favoritePodcastTrackDao();
        String syncStatus = FavoriteSyncStatusEnum.NONE.toString();
        FavoritePodcastTrackDaoImpl dbimpl = (FavoritePodcastTrackDaoImpl) db;
        dbimpl.__db.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE favoritePodcastTrack SET syncStatus = ");
        sb.append("?");
        sb.append(" WHERE id IN(");
        StringUtil.appendPlaceholders(sb, favoriteIds.size());
        sb.append(")");

        String _sql = sb.toString();
        SupportSQLiteStatement compiledStatement = dbimpl.__db.compileStatement(_sql);
        if (syncStatus == null) {
            compiledStatement.bindNull(1);
        } else {
            compiledStatement.bindString(1, syncStatus);
        }
        int _argIndex = 2;
        for (Long favoriteId : (List<Long>) favoriteIds) {
            if (favoriteId == null) {
                compiledStatement.bindNull(_argIndex);
            } else {
                compiledStatement.bindLong(_argIndex, favoriteId);
            }
            _argIndex++;
        }
        dbimpl.__db.beginTransaction();
        SupportSQLiteStatement statement = (SupportSQLiteStatement) compiledStatement;
        try {
            statement.executeUpdateDelete();
            dbimpl.__db.setTransactionSuccessful();
        } finally {
            dbimpl.__db.endTransaction();
        }
        return favoriteIds;
    }

    /**
     * Removes the listed podcast track ids locally through deleteByIds once the server has
     * answered the removal.
     */
    public static List deletePodcastTracks(List favoriteIds, GeneralResponse response) throws Exception {
        FavoritePodcastTrackDao db = RadioRoomDatabase.getInstance(App.appContext).favoritePodcastTrackDao();
        FavoritePodcastTrackDaoImpl dbimpl = (FavoritePodcastTrackDaoImpl) db;
        dbimpl.deleteByIds(favoriteIds);
        return favoriteIds;
    }

    /**
     * Podcast counterpart of markStationsSynced. It runs UPDATE favoritePodcast SET syncStatus = ?
     * WHERE id IN(...) inside a transaction on __db.
     */
    public static List markPodcastsSynced(List favoriteIds, GeneralResponse response) throws Exception {
        FavoritePodcastDao db = RadioRoomDatabase.getInstance(App.appContext).favoritePodcastDao();
        String syncStatus = FavoriteSyncStatusEnum.NONE.toString();
        FavoritePodcastDaoImpl dbimpl = (FavoritePodcastDaoImpl) db;
        dbimpl.__db.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE favoritePodcast SET syncStatus = ");
        sb.append("?");
        sb.append(" WHERE id IN(");
        StringUtil.appendPlaceholders(sb, favoriteIds.size());
        sb.append(")");

        String _sql = sb.toString();
        SupportSQLiteStatement compiledStatement = dbimpl.__db.compileStatement(_sql);
        if (syncStatus == null) {
            compiledStatement.bindNull(1);
        } else {
            compiledStatement.bindString(1, syncStatus);
        }
        int _argIndex = 2;
        for (Long favoriteId : (List<Long>) favoriteIds) {
            if (favoriteId == null) {
                compiledStatement.bindNull(_argIndex);
            } else {
                compiledStatement.bindLong(_argIndex, favoriteId);
            }
            _argIndex++;
        }
        dbimpl.__db.beginTransaction();
        SupportSQLiteStatement statement = (SupportSQLiteStatement) compiledStatement;
        try {
            statement.executeUpdateDelete();
            dbimpl.__db.setTransactionSuccessful();
        } finally {
            dbimpl.__db.endTransaction();
        }
        return favoriteIds;
    }

    /**
     * Deletes the listed podcast ids from the local table with deleteByIds and returns the list
     * unchanged.
     */
    public static List deletePodcasts(List favoriteIds, GeneralResponse response) throws Exception {
        FavoritePodcastDao db = RadioRoomDatabase.getInstance(App.appContext).favoritePodcastDao();
        FavoritePodcastDaoImpl dbimpl = (FavoritePodcastDaoImpl) db;
        dbimpl.deleteByIds(favoriteIds);
        return favoriteIds;
    }

    /**
     * Applies the server's view in eight independent blocks, one per favorite kind and direction.
     * Each non-empty list starts its own Completable on the io scheduler, so the blocks can finish
     * in any order and the method returns before any write is done. Every getAdd and getRemove
     * result must be non-null, since size() is called on it directly.
     */
    public final void applySyncResponse(SyncFavoritesResponse response) {
        // Station adds arrive as bare Long ids, not full entities.
        final List stationsAdd = response.getResult().getStations().getAdd();
        if (stationsAdd.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            // The FavoriteStation wrappers are built on the calling thread, before the background
            // work starts. For ids [4, 7] this yields two rows to insert.
            List favoriteStations = new ArrayList();
            for (Long id : (List<Long>) stationsAdd) {
                FavoriteStation favoriteStation = new FavoriteStation(id);
                favoriteStations.add(favoriteStation);
            }
            final List localFavorites = favoriteStations;
            // Delete-then-insert: any local rows with these ids are removed first, so the insert
            // starts from none of them. Only the insert is wrapped in a transaction. Completion is
            // ignored and failures go to ThrowableLogger.
            Completable.fromAction(() -> {
                FavoriteStationDaoImpl dao = (FavoriteStationDaoImpl) db.favoriteStationDao();
                dao.deleteStations(stationsAdd);
                // Room's check, made before beginTransaction, that this is not running inside a
                // suspending transaction.
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    // insertionAdapter writes the whole list. If it throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls the insert
                    // back.
                    dao.insertionAdapter.insert(localFavorites);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    NoOpStationAddAction.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // Station removals are ids passed straight to deleteStations on the io scheduler; nothing
        // is inserted.
        final List stationsRemove = response.getResult().getStations().getRemove();
        if (stationsRemove.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            Completable.fromAction(() -> {
                        FavoriteStationDaoImpl dao = (FavoriteStationDaoImpl) db.favoriteStationDao();
                        dao.deleteStations(stationsRemove);
                    }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    EmptyRunnable.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // Track adds arrive as full Track objects. Their ids are used for the delete, and then the
        // objects are inserted as they are.
        final List tracksAdd = response.getResult().getTracks().getAdd();
        if (tracksAdd.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            Completable.fromAction(() -> {
                // The ids are gathered inside the Completable, so this loop runs on the io
                // scheduler rather than the calling thread.
                List<Long> ids = new ArrayList<>();
                for (Track track : (List<Track>) tracksAdd) {
                    ids.add(track.getId());
                }
                FavoriteTrackDaoImpl dao = (FavoriteTrackDaoImpl) db.favoriteTrackDao();
                // Clearing these ids first means that a track the server sends again replaces the
                // local row instead of meeting an existing one.
                dao.deleteTracks(ids);
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    dao.insertionAdapter.insert(tracksAdd);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    NoOpTrackAddAction.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // Track removals are handed to deleteTracks as an id list.
        final List tracksRemove = response.getResult().getTracks().getRemove();
        if (tracksRemove.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            Completable.fromAction(() -> {
                        FavoriteTrackDaoImpl dao = (FavoriteTrackDaoImpl) db.favoriteTrackDao();
                        dao.deleteTracks(tracksRemove);
                    }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    NoOpTrackRemoveAction.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // Podcast track adds, like track adds, come as entities. Their ids drive the delete, and
        // the entities go through the podcast track insertion adapter.
        final List podcastTracksAdd = response.getResult().getPodcastTracks().getAdd();
        if (podcastTracksAdd.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            Completable.fromAction(() -> {
                List<Long> ids = new ArrayList<>();
                for (FavoritePodcastTrack track : (List<FavoritePodcastTrack>) podcastTracksAdd) {
                    ids.add(track.getId());
                }
                FavoritePodcastTrackDaoImpl dao = (FavoritePodcastTrackDaoImpl) db.favoritePodcastTrackDao();
                dao.deleteByIds(ids);
                dao.__db.assertNotSuspendingTransaction();
                dao.__db.beginTransaction();
                try {
                    dao.__insertionAdapterOfFavoritePodcastTrack.insert(podcastTracksAdd);
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    NoOpPodcastTrackAddAction.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // Podcast track removals delete by id, with no insert.
        final List podcastTracksRemove = response.getResult().getPodcastTracks().getRemove();
        if (podcastTracksRemove.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            Completable.fromAction(() -> {
                        FavoritePodcastTrackDaoImpl dao = (FavoritePodcastTrackDaoImpl) db.favoritePodcastTrackDao();
                        dao.deleteByIds(podcastTracksRemove);
                    }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    EmptyRunnableAlt.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // Podcast adds come as ids and, like station adds, are wrapped into FavoritePodcast rows
        // here before the background delete and insert.
        final List podcastsAdd = response.getResult().getPodcasts().getAdd();
        if (podcastsAdd.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            List favoriteStations = new ArrayList();
            for (Long id : (List<Long>) podcastsAdd) {
                FavoritePodcast favoritePodcast = new FavoritePodcast(id);
                favoriteStations.add(favoritePodcast);
            }
            final List localFavorites = favoriteStations;
            Completable.fromAction(() -> {
                FavoritePodcastDaoImpl dao = (FavoritePodcastDaoImpl) db.favoritePodcastDao();
                // The raw id list from the response drives the delete, while the wrappers built
                // above are what gets inserted.
                dao.deleteByIds(podcastsAdd);
                dao.__db.assertNotSuspendingTransaction();
                dao.__db.beginTransaction();
                try {
                    dao.__insertionAdapterOfFavoritePodcast.insert(localFavorites);
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    NoOpPodcastAddAction.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // Podcast removals delete by id through deleteByIds on the io scheduler.
        final List podcastsRemove = response.getResult().getPodcasts().getRemove();
        if (podcastsRemove.size() > 0) {
            final RadioRoomDatabase db = RadioRoomDatabase.getInstance(App.appContext);
            Completable.fromAction(() -> {
                        FavoritePodcastDaoImpl dao = (FavoritePodcastDaoImpl) db.favoritePodcastDao();
                        dao.deleteByIds(podcastsRemove);
                    }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    NoOpPodcastRemoveAction.INSTANCE,
                    ThrowableLogger.INSTANCE
            );
        }

        // A non-null dateSync is saved as a decimal string, so 42 becomes "42". It then triggers a
        // further sync2 request whose response comes back into this method, so rounds repeat until
        // a response carries no dateSync.
        Long dateSync = response.getResult().getDateSync();
        if (dateSync != null) {
            AppUtils.saveDateSync(App.appContext, String.valueOf(dateSync));
            // The new request replaces syncSubscription, so pushUnsyncedFavorites keeps returning
            // early until this follow-up round finishes or fails. Errors go to
            // AppUtils.handleError.
            syncSubscription = FavoritesRepository.InstanceHolder.instance.sync2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applySyncResponse, AppUtils::handleError);
        }
    }

    /**
     * Starts one upload round. Each of the eight flows turns one pending list into exactly one
     * emitted list; zip waits for all of them, and only then is sync2 requested and its response
     * applied.
     */
    public void pushUnsyncedFavorites() {
        // Nothing is uploaded without a logged-in session.
        if (!SessionRepository.InstanceHolder.instance.isLoggedIn()) {
            return;
        }
        // Without this guard, a second call during a round would start overlapping uploads and a
        // second sync2. A null field means no round has started yet.
        if (syncSubscription != null && !syncSubscription.isDisposed()) {
            return;
        }
        // getPendingAdds yields the stations waiting to be added. flatMap either uploads their ids
        // or substitutes an empty list, and toObservable adapts the result for zip.
        Observable stationsAddFlow = new FavoriteStationViewModel(App.application).getPendingAdds()
                .flatMap(stationFavorites -> {
                    if (stationFavorites.size() > 0) {
                        List<Long> stationIds = new ArrayList<>();
                        for (FavoriteStation favorite : stationFavorites) {
                            stationIds.add(favorite.getId());
                        }
                        // After addStations2 answers, MarkStationsSynced sets those rows to NONE
                        // and emits the same ids.
                        return FavoritesRepository.InstanceHolder.instance.addStations2(stationIds)
                                .map(new MarkStationsSynced(stationIds));
                    } else {
                        // Observable.empty().first(default) emits the given empty list because the
                        // source has no item. This keeps each flow emitting exactly once, so zip
                        // still fires when nothing is pending.
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Pending station removals follow the same shape, but once removeStations2 answers,
        // DeleteStations drops the rows locally.
        Observable stationsRemoveFlow = new FavoriteStationViewModel(App.application).getPendingRemovals()
                .flatMap(stationFavorites -> {
                    if (stationFavorites.size() > 0) {
                        List<Long> stationIds = new ArrayList<>();
                        for (FavoriteStation favorite : stationFavorites) {
                            stationIds.add(favorite.getId());
                        }
                        return FavoritesRepository.InstanceHolder.instance.removeStations2(stationIds)
                                .map(new DeleteStations(stationIds));
                    } else {
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Pending track adds: after addTracks2 answers, MarkTracksSynced marks them NONE.
        Observable tracksAddFlow = new FavoriteTrackViewModel(App.application).getPendingAdds()
                .flatMap(trackFavorites -> {
                    if (trackFavorites.size() > 0) {
                        List<Long> trackIds = new ArrayList<>();
                        for (FavoriteTrack favorite : trackFavorites) {
                            trackIds.add(favorite.getId());
                        }
                        return FavoritesRepository.InstanceHolder.instance.addTracks2(trackIds)
                                .map(new MarkTracksSynced(trackIds));
                    } else {
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Pending track removals: DeleteTracks deletes them locally once removeTracks2 answers.
        Observable tracksRemoveFlow = new FavoriteTrackViewModel(App.application).getPendingRemovals()
                .flatMap(trackFavorites -> {
                    if (trackFavorites.size() > 0) {
                        List<Long> trackIds = new ArrayList<>();
                        for (FavoriteTrack favorite : trackFavorites) {
                            trackIds.add(favorite.getId());
                        }
                        return FavoritesRepository.InstanceHolder.instance.removeTracks2(trackIds)
                                .map(new DeleteTracks(trackIds));
                    } else {
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Podcast track adds come from getTracksToAdd and are marked synced by
        // MarkPodcastTracksSynced after the upload.
        Observable podcastTracksAddFlow = new FavoritePodcastTrackViewModel(App.application).getTracksToAdd()
                .flatMap(trackFavorites -> {
                    if (trackFavorites.size() > 0) {
                        List<Long> trackIds = new ArrayList<>();
                        for (FavoritePodcastTrack favorite : trackFavorites) {
                            trackIds.add(favorite.getId());
                        }
                        return FavoritesRepository.InstanceHolder.instance.addPodcastTracks2(trackIds)
                                .map(new MarkPodcastTracksSynced(trackIds));
                    } else {
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Podcast track removals come from getTracksToRemove and are deleted locally by
        // DeletePodcastTracks.
        Observable podcastTracksRemoveFlow = new FavoritePodcastTrackViewModel(App.application).getTracksToRemove()
                .flatMap(trackFavorites -> {
                    if (trackFavorites.size() > 0) {
                        List<Long> trackIds = new ArrayList<>();
                        for (FavoritePodcastTrack favorite : trackFavorites) {
                            trackIds.add(favorite.getId());
                        }
                        return FavoritesRepository.InstanceHolder.instance.removePodcastTracks2(trackIds)
                                .map(new DeletePodcastTracks(trackIds));
                    } else {
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Podcast adds come from getPodcastsToAdd, and the reply of addPodcasts2 is mapped through
        // ResponseListAppender with the uploaded ids.
        Observable podcastsAddFlow = new FavoritePodcastViewModel(App.application).getPodcastsToAdd()
                .flatMap(podcastFavorites -> {
                    if (podcastFavorites.size() > 0) {
                        List<Long> podcastIds = new ArrayList<>();
                        for (FavoritePodcast favorite : podcastFavorites) {
                            podcastIds.add(favorite.getId());
                        }
                        return FavoritesRepository.InstanceHolder.instance.addPodcasts2(podcastIds)
                                .map(new ResponseListAppender(podcastIds));
                    } else {
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Podcast removals: DeletePodcasts deletes the ids locally after removePodcasts2 answers.
        Observable podcastsRemoveFlow = new FavoritePodcastViewModel(App.application).getPodcastsToRemove()
                .flatMap(podcastFavorites -> {
                    if (podcastFavorites.size() > 0) {
                        List<Long> podcastIds = new ArrayList<>();
                        for (FavoritePodcast favorite : podcastFavorites) {
                            podcastIds.add(favorite.getId());
                        }
                        return FavoritesRepository.InstanceHolder.instance.removePodcasts2(podcastIds)
                                .map(new DeletePodcasts(podcastIds));
                    } else {
                        return Observable.empty().first(new ArrayList());
                    }
                }).toObservable();
        // Total number of items pushed by all eight flows
        Function8<List, List, List, List, List, List, List, List, Integer> combiner =
                (stationsAdded, stationsRemoved, tracksAdded, tracksRemoved,
                 podcastTracksAdded, podcastTracksRemoved, podcastsAdded, podcastsRemoved) ->
                        stationsAdded.size() + stationsRemoved.size() + tracksAdded.size() + tracksRemoved.size()
                                + podcastTracksAdded.size() + podcastTracksRemoved.size()
                                + podcastsAdded.size() + podcastsRemoved.size();
        // zip pairs the single emission of each flow, and the combiner sums their sizes: two
        // stations added and one track removed give 3. flatMap ignores that count, so zip acts
        // only as a barrier before sync2. If any flow errors, zip fails, sync2 is never requested
        // and handleError receives the error. subscribeOn puts the subscription on the io
        // scheduler, and the response is applied on the main thread.
        syncSubscription = Observable.zip(stationsAddFlow, stationsRemoveFlow, tracksAddFlow, tracksRemoveFlow,
                        podcastTracksAddFlow, podcastTracksRemoveFlow, podcastsAddFlow, podcastsRemoveFlow, combiner)
                .flatMap((integer -> FavoritesRepository.InstanceHolder.instance.sync2().toObservable()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> applySyncResponse((SyncFavoritesResponse) response), (Consumer<Throwable>) AppUtils::handleError);
    }

    /**
     * Holder for one shared manager. The JVM builds INSTANCE when this class is first used, so its
     * syncSubscription guard is shared by every caller that goes through it.
     */
    public static class SingletonHolder {
        public static final FavoritesSyncManager INSTANCE = new FavoritesSyncManager();
    }
}
