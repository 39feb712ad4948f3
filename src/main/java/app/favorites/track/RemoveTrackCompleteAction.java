/*
 * Shared no-op completion callback for clearSyncedTracks, which empties the favourite track table;
 * run does nothing.
 */
package app.favorites.track;

import io.reactivex.functions.Action;

public final class RemoveTrackCompleteAction implements Action {
    public static final RemoveTrackCompleteAction instance = new RemoveTrackCompleteAction();

    private RemoveTrackCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
