/*
 * No-op completion action used as the success callback of track additions; only INSTANCE exists.
 */
package app.favorites.track2;

import io.reactivex.functions.Action;

public final class TrackAddDone implements Action {

    public static final TrackAddDone INSTANCE = new TrackAddDone();

    private TrackAddDone() {
    }

    @Override
    public final void run() {

    }
}
