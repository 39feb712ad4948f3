package app.data.remote;

import io.reactivex.functions.Function;
import com.evroren.recradio.data.model.podcast.PodcastResponse;

// Sets the podcast id on every track of a loaded podcast
public final class PodcastIdApplier implements Function {

    private final long podcastId;

    public PodcastIdApplier(long podcastId) {
        this.podcastId = podcastId;
    }

    /**
     * The input must be a PodcastResponse. The same object comes back with every track stamped.
     */
    @Override
    public final Object apply(Object t) throws Exception {
        return PodcastRepository.applyPodcastId(podcastId, (PodcastResponse) t);
    }
}
