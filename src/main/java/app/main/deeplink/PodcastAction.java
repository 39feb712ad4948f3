/*
 * View action holding one podcast, possibly null, that calls showPodcast with it; the deep link
 * router creates one after each podcast lookup.
 */
package app.main.deeplink;

import app.presenter.WeakViewHolder;

import com.evroren.recradio.data.model.podcasts.Podcast;

public final class PodcastAction implements WeakViewHolder.ViewAction<MainView> {

    private final Podcast podcast;

    public PodcastAction(Podcast podcast) {
        this.podcast = podcast;
    }

    @Override
    public final void run(MainView view) {
        Podcast podcast = this.podcast;
        MainView mainView = (MainView) view;

        mainView.showPodcast(podcast);
    }
}
