/*
 * Shared no-op completion callback for the local insert in addPodcast; run ignores completion.
 */
package app.favorites.podcast;

import io.reactivex.functions.Action;

public final class AddFavoritePodcastCompleteAction implements Action {
    public static final AddFavoritePodcastCompleteAction instance = new AddFavoritePodcastCompleteAction();

    private AddFavoritePodcastCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
