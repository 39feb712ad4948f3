package app.favorites.podcast;

import g.a.t.a_2;

/**
 * Shared success callback for clearing favorite podcasts; run() does nothing on completion.
 */
public final class RemoveFavoritePodcastCompleteAction implements a_2 {
    public static final RemoveFavoritePodcastCompleteAction instance = new RemoveFavoritePodcastCompleteAction();

    private RemoveFavoritePodcastCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
