/*
 * Shared no-op completion callback for the local insert in addTrack; run does nothing.
 */
package app.favorites.track;

import io.reactivex.functions.Action;

public final class AddTrackCompleteAction implements Action {
    public static final AddTrackCompleteAction instance = new AddTrackCompleteAction();

    private AddTrackCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
