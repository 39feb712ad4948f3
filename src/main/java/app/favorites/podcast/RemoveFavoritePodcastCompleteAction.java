/*
 * Shared no-op completion callback for clearSyncedPodcasts, which empties the favourite podcast
 * table; run does nothing.
 */
package app.favorites.podcast;

import io.reactivex.functions.Action;

public final class RemoveFavoritePodcastCompleteAction implements Action {
    public static final RemoveFavoritePodcastCompleteAction instance = new RemoveFavoritePodcastCompleteAction();

    private RemoveFavoritePodcastCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
