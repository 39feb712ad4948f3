package app.ui.playlist.podcast;

import a.j.b.f.a_2;

import com.evroren.recradio.data.model.podcasts.Podcast;

/**
 * Podcast row paired with a decoration that is fixed at construction.
 */
public class DecoratedPodcastUnit extends a_2<Podcast> {
    /**
     * The decoration interface declares no methods, so it only marks a type.
     */
    public final PodcastDecoration decoration;

    public DecoratedPodcastUnit(Podcast podcast, PodcastDecoration decoration) {
        super(podcast);
        this.decoration = decoration;
    }

    public interface PodcastDecoration {
    }
}
