package app.main.deeplink;

import app.presenter.View2;
import app.presenter.WeakViewHolder;

import com.evroren.recradio.data.model.podcasts.Podcast;

/**
 * Queued view action that shows the stored podcast. The podcast is null when the lookup found no
 * match.
 */
public final class PodcastAction implements WeakViewHolder.ViewAction {

    private final Podcast podcast;

    public PodcastAction(Podcast podcast) {
        this.podcast = podcast;
    }

    @Override
    public final void apply(View2 view) {
        Podcast podcast = this.podcast;
        MainView mainView = (MainView) view;

        mainView.showPodcast(podcast);
    }
}
