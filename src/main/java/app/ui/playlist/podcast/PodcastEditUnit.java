package app.ui.playlist.podcast;

import a.j.b.f.a_2;

import com.evroren.recradio.data.model.podcasts.Podcast;

/**
 * Editable podcast row; it always starts with no podcast passed to the superclass.
 */
public class PodcastEditUnit extends a_2<Podcast> {
    /**
     * Unset by default, so both remove and play handlers must null-check it.
     */
    public PodcastEditListener listener;

    protected PodcastEditUnit() {
        super(null);
    }

    public interface PodcastEditListener {
        void onRemove(PodcastEditUnit podcast);
        void onPlay(PodcastEditUnit podcast);
    }
}
