package app.favorites.podcast;

import g.a.t.a_2;

/**
 * Shared success callback for local podcast deletes; run() does nothing on completion.
 */
public final class DeleteFavoritePodcastCompleteAction implements a_2 {
    public static final DeleteFavoritePodcastCompleteAction instance = new DeleteFavoritePodcastCompleteAction();

    private DeleteFavoritePodcastCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
