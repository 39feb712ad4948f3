package app.favorites.track;

import g.a.t.a_2;

/**
 * Shared success callback for track status updates; run() does nothing on completion.
 */
public final class UpdateTrackStatusCompleteAction implements a_2 {
    public static final UpdateTrackStatusCompleteAction instance = new UpdateTrackStatusCompleteAction();

    private UpdateTrackStatusCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
