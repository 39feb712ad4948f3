/*
 * Shared no-op completion callback for deleteTrackLocally; run does nothing once the row is
 * deleted.
 */
package app.favorites.track;

import io.reactivex.functions.Action;

public final class DeleteTrackCompleteAction implements Action {
    public static final DeleteTrackCompleteAction instance = new DeleteTrackCompleteAction();

    private DeleteTrackCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
