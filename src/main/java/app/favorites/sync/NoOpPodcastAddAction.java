/*
 * Stateless completion callback for applySyncResponse's podcast add write; nothing follows it, so
 * run is empty.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class NoOpPodcastAddAction implements Action {
    public static final NoOpPodcastAddAction INSTANCE = new NoOpPodcastAddAction();

    private NoOpPodcastAddAction() {
    }

    @Override
    public final void run() {
    }
}
