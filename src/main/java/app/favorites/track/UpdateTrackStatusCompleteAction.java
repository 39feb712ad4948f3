/*
 * Shared no-op completion callback for setSyncStatus on favourite tracks; run ignores the finished
 * update.
 */
package app.favorites.track;

import io.reactivex.functions.Action;

public final class UpdateTrackStatusCompleteAction implements Action {
    public static final UpdateTrackStatusCompleteAction instance = new UpdateTrackStatusCompleteAction();

    private UpdateTrackStatusCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
