/*
 * Podcast list item created with no data. Its reassignable listener receives this item for remove
 * and play actions.
 */
package app.ui.playlist.podcast;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.podcasts.Podcast;

public class PodcastEditUnit extends ListItem<Podcast> {
    public PodcastEditListener listener;

    protected PodcastEditUnit() {
        super(null);
    }

    public interface PodcastEditListener {
        void onRemove(PodcastEditUnit podcast);
        void onPlay(PodcastEditUnit podcast);
    }
}
