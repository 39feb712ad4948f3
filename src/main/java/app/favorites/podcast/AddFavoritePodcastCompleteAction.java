package app.favorites.podcast;

import g.a.t.a_2;

/**
 * Shared success callback for adding a favorite podcast; run() does nothing.
 */
public final class AddFavoritePodcastCompleteAction implements a_2 {
    public static final AddFavoritePodcastCompleteAction instance = new AddFavoritePodcastCompleteAction();

    private AddFavoritePodcastCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
