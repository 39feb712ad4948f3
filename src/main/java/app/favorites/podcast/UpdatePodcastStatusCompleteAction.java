package app.favorites.podcast;

import g.a.t.a_2;

/**
 * Shared success callback for podcast status updates; run() does nothing on completion.
 */
public final class UpdatePodcastStatusCompleteAction implements a_2 {
    public static final UpdatePodcastStatusCompleteAction instance = new UpdatePodcastStatusCompleteAction();

    private UpdatePodcastStatusCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
