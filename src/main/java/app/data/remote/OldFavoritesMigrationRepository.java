/*
 * Uploads lists of FavoriteEntry to OldFavoritesMigrateApi, with one call for podcast tracks and
 * one for tracks. Each call wraps the entry list in the API's matching request body. The resulting
 * Single is passed through AppUtils.requireNonNull before it is returned.
 */
package app.data.remote;

import app.core.contract.Nameable;
import app.favorite.sync.FavoriteEntry;
import app.network.api.AppApiClient;
import app.util.AppUtils;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.OldFavoritesMigrateApi;

import io.reactivex.Single;

import java.util.List;

public class OldFavoritesMigrationRepository implements Nameable {

    public static class InstanceHolder {
        public static final OldFavoritesMigrationRepository instance = new OldFavoritesMigrationRepository();
    }

    /**
     * Returns the same object as InstanceHolder.instance, as a shorter accessor.
     */
    public static OldFavoritesMigrationRepository getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The entries list goes into MigratePodcastTracks as given. migrateTracks2 below does the same
     * with MigrateTracks.
     */
    public Single<GeneralResponse> migratePodcastTracks2(List<FavoriteEntry> entries) {
        return AppUtils.requireNonNull(AppApiClient.createApi(OldFavoritesMigrateApi.class)
                .migratePodcastTracks(new OldFavoritesMigrateApi.MigratePodcastTracks(entries)));
    }

    public Single<GeneralResponse> migrateTracks2(List<FavoriteEntry> entries) {
        return AppUtils.requireNonNull(AppApiClient.createApi(OldFavoritesMigrateApi.class)
                .migrateTracks(new OldFavoritesMigrateApi.MigrateTracks(entries)));
    }

}
