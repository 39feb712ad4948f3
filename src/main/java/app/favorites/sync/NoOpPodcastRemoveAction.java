/*
 * Stateless completion callback for applySyncResponse's podcast removal; nothing follows it, so
 * run is empty.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class NoOpPodcastRemoveAction implements Action {
    public static final NoOpPodcastRemoveAction INSTANCE = new NoOpPodcastRemoveAction();

    private NoOpPodcastRemoveAction() {
    }

    @Override
    public final void run() {
    }
}
