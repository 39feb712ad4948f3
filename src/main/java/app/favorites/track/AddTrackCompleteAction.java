package app.favorites.track;

import g.a.t.a_2;

/**
 * Shared success callback for adding a favorite track; run() does nothing.
 */
public final class AddTrackCompleteAction implements a_2 {
    public static final AddTrackCompleteAction instance = new AddTrackCompleteAction();

    private AddTrackCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
