package app.data.remote;

import com.evroren.recradio.data.model.podcast.PodcastResponse;

// Sets the podcast id on every track of a loaded podcast
public final class PodcastIdApplier implements g.a.t.e_2 {

    private final long podcastId;

    public PodcastIdApplier(long podcastId) {
        this.podcastId = podcastId;
    }

    /**
     * The input must be a PodcastResponse. The same object comes back with every track stamped.
     */
    @Override
    public final Object a(Object t) throws Exception {
        return PodcastRepository.applyPodcastId(podcastId, (PodcastResponse) t);
    }
}
