package app.favorites.track;

import g.a.t.a_2;

/**
 * Shared success callback for local track deletes; run() does nothing on completion.
 */
public final class DeleteTrackCompleteAction implements a_2 {
    public static final DeleteTrackCompleteAction instance = new DeleteTrackCompleteAction();

    private DeleteTrackCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
