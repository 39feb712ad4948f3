/*
 * Stateless completion callback for applySyncResponse's podcast track add write; nothing follows
 * it, so run is empty.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class NoOpPodcastTrackAddAction implements Action {
    public static final NoOpPodcastTrackAddAction INSTANCE = new NoOpPodcastTrackAddAction();

    private NoOpPodcastTrackAddAction() {
    }

    @Override
    public final void run() {
    }
}
