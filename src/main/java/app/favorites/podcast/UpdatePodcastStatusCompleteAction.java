/*
 * Shared no-op completion callback for setSyncStatus on favourite podcasts; run ignores the
 * finished update.
 */
package app.favorites.podcast;

import io.reactivex.functions.Action;

public final class UpdatePodcastStatusCompleteAction implements Action {
    public static final UpdatePodcastStatusCompleteAction instance = new UpdatePodcastStatusCompleteAction();

    private UpdatePodcastStatusCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
