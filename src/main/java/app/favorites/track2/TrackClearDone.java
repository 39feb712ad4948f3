/*
 * No-op completion action used as the success callback of clearing all tracks; only INSTANCE
 * exists.
 */
package app.favorites.track2;

import io.reactivex.functions.Action;

public final class TrackClearDone implements Action {

    public static final TrackClearDone INSTANCE = new TrackClearDone();

    private TrackClearDone() {
    }

    @Override
    public final void run() {
    }
}
