/*
 * Loads the podcast list and single podcasts from PodcastsApi. getPodcast2 maps each loaded
 * podcast through PodcastIdApplier. That calls applyPodcastId, so every track carries the id it
 * was requested with.
 */
package app.data.remote;

import app.core.contract.Loggable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.podcast.PodcastResponse;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.PodcastsResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PodcastsApi;

import io.reactivex.Single;

public class PodcastRepository implements Loggable {

    public static class InstanceHolder {
        public static final PodcastRepository instance = new PodcastRepository();
    }

    public static PodcastRepository getInstance() {
        return InstanceHolder.instance;
    }

    public Single<PodcastsResponse> getPodcasts2() {
        return AppApiClient.createApi(PodcastsApi.class)
                .getPodcasts();
    }

    /**
     * For getPodcast2(7), each track in the response gets podcastId 7 before subscribers see it.
     */
    public Single<PodcastResponse> getPodcast2(long podcastId) {
        return AppApiClient.createApi(PodcastsApi.class)
                .getPodcast(podcastId)
                .map(new PodcastIdApplier(podcastId));
    }

    /**
     * Mutates the response in place and returns the same object. A null podcast result or track
     * list throws inside map, and RxJava turns that into an error on the Single.
     */
    public static PodcastResponse applyPodcastId(long id, PodcastResponse response) throws Exception {
        for (PodcastTrack podcastTrack : response.getPodcastResult().getTracks()) {
            podcastTrack.setPodcastId(id);
        }

        return response;
    }

}
