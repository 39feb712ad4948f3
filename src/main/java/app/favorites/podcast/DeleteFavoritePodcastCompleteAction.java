/*
 * Shared no-op completion callback for deletePodcastLocally; run does nothing, so a finished
 * delete is not reported.
 */
package app.favorites.podcast;

import io.reactivex.functions.Action;

public final class DeleteFavoritePodcastCompleteAction implements Action {
    public static final DeleteFavoritePodcastCompleteAction instance = new DeleteFavoritePodcastCompleteAction();

    private DeleteFavoritePodcastCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
