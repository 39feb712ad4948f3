package app.favorites.track;

import g.a.t.a_2;

/**
 * Shared success callback for clearing favorite tracks; run() does nothing on completion.
 */
public final class RemoveTrackCompleteAction implements a_2 {
    public static final RemoveTrackCompleteAction instance = new RemoveTrackCompleteAction();

    private RemoveTrackCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
