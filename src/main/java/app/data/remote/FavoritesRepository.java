/*
 * Sends favourite changes and sync requests for podcasts, podcast tracks, stations and tracks to
 * FavoritesApi. Every method builds a new FavoritesApi client through AppApiClient and returns the
 * call's Single without mapping it. Each kind has a single-id method, which wraps the id in a
 * one-element list, and a list method, which forwards the caller's list. Both reach the same
 * endpoint, so addStation(42) and addStations2 with [42] send the same ids.
 */
package app.data.remote;

import app.core.contract.Versioned;
import app.network.api.AppApiClient;
import app.util.AppUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.FavoritesApi;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class FavoritesRepository implements Versioned {

    public static class InstanceHolder {
        public static final FavoritesRepository instance = new FavoritesRepository();
    }

    /**
     * The sync request carries whatever AppUtils.getDateSync returns for the application context.
     * That value is read once, when sync2 itself runs.
     */
    public Single<SyncFavoritesResponse> sync2() {
        return AppApiClient.createApi(FavoritesApi.class)
                .sync(AppUtils.getDateSync(App.appContext));
    }

    public Single<GeneralResponse> addPodcast(long podcastId) {
        // A new mutable list is made per call, so no list is shared between requests. The long id
        // is autoboxed to Long when added.
        List<Long> ids = new ArrayList<>();

        ids.add(podcastId);

        return AppApiClient.createApi(FavoritesApi.class)
                .addPodcasts(ids);
    }

    /**
     * The list variants pass the caller's list straight through. Duplicates, an empty list or null
     * reach the API unchanged, and the list is not copied here.
     */
    public Single<GeneralResponse> addPodcastTracks2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .addPodcastTracks(ids);
    }

    /**
     * Uses the same addPodcastTracks endpoint as addPodcastTracks2, with a single id.
     */
    public Single<GeneralResponse> addPodcastTrack(long trackId) {
        List<Long> ids = new ArrayList<>();

        ids.add(trackId);

        return AppApiClient.createApi(FavoritesApi.class)
                .addPodcastTracks(ids);
    }

    public Single<GeneralResponse> addPodcasts2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .addPodcasts(ids);
    }

    public Single<GeneralResponse> addStation(long stationId) {
        List<Long> ids = new ArrayList<>();

        ids.add(stationId);

        return AppApiClient.createApi(FavoritesApi.class)
                .addStations(ids);
    }

    public Single<GeneralResponse> addStations2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .addStations(ids);
    }

    public Single<GeneralResponse> addTrack(long trackId) {
        List<Long> ids = new ArrayList<>();

        ids.add(trackId);

        return AppApiClient.createApi(FavoritesApi.class)
                .addTracks(ids);
    }

    public Single<GeneralResponse> addTracks2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .addTracks(ids);
    }

    /**
     * The remove methods mirror the add methods one for one. Each hits the matching remove
     * endpoint with the same one-element or caller-supplied list.
     */
    public Single<GeneralResponse> removePodcast(long podcastId) {
        List<Long> ids = new ArrayList<>();

        ids.add(podcastId);

        return AppApiClient.createApi(FavoritesApi.class)
                .removePodcasts(ids);
    }

    public Single<GeneralResponse> removePodcastTracks2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .removePodcastTracks(ids);
    }

    public Single<GeneralResponse> removePodcastTrack(long trackId) {
        List<Long> ids = new ArrayList<>();

        ids.add(trackId);

        return AppApiClient.createApi(FavoritesApi.class)
                .removePodcastTracks(ids);
    }

    public Single<GeneralResponse> removePodcasts2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .removePodcasts(ids);
    }

    public Single<GeneralResponse> removeStation(long stationId) {
        List<Long> ids = new ArrayList<>();

        ids.add(stationId);

        return AppApiClient.createApi(FavoritesApi.class)
                .removeStations(ids);
    }

    public Single<GeneralResponse> removeStations2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .removeStations(ids);
    }

    public Single<GeneralResponse> removeTrack(long trackId) {
        List<Long> ids = new ArrayList<>();

        ids.add(trackId);

        return AppApiClient.createApi(FavoritesApi.class)
                .removeTracks(ids);
    }

    public Single<GeneralResponse> removeTracks2(List<Long> ids) {
        return AppApiClient.createApi(FavoritesApi.class)
                .removeTracks(ids);
    }

}
