/*
 * List item pairing a podcast with a fixed decoration object. The decoration interface declares no
 * methods of its own.
 */
package app.ui.playlist.podcast;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.podcasts.Podcast;

public class DecoratedPodcastUnit extends ListItem<Podcast> {
    public final PodcastDecoration decoration;

    public DecoratedPodcastUnit(Podcast podcast, PodcastDecoration decoration) {
        super(podcast);
        this.decoration = decoration;
    }

    public interface PodcastDecoration {
    }
}
