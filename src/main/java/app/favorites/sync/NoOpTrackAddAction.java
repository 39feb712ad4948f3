/*
 * Stateless completion callback for applySyncResponse's track add write; nothing follows it, so
 * run is empty.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class NoOpTrackAddAction implements Action {
    public static final NoOpTrackAddAction INSTANCE = new NoOpTrackAddAction();

    private NoOpTrackAddAction() {
    }

    @Override
    public final void run() {
    }
}
