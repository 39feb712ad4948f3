/*
 * Stateless completion callback for applySyncResponse's track removal; nothing follows it, so run
 * is empty.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class NoOpTrackRemoveAction implements Action {
    public static final NoOpTrackRemoveAction INSTANCE = new NoOpTrackRemoveAction();

    private NoOpTrackRemoveAction() {
    }

    @Override
    public final void run() {
    }
}
