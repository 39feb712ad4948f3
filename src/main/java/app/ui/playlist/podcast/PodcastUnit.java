/*
 * List item wrapping a podcast, with a reassignable listener that receives this item when it is
 * clicked.
 */
package app.ui.playlist.podcast;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.podcasts.Podcast;

public class PodcastUnit extends ListItem<Podcast> {
    public PodcastClickListener listener;

    public PodcastUnit(Podcast podcast, PodcastClickListener listener) {
        super(podcast);
        this.listener = listener;
    }

    public interface PodcastClickListener {
        void onClick(PodcastUnit podcast);
    }
}
