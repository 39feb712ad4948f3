/*
 * No-op completion action used as the success callback of deleting a local track row; only
 * INSTANCE exists.
 */
package app.favorites.track2;

import io.reactivex.functions.Action;

public final class TrackLocalDeleteDone implements Action {

    public static final TrackLocalDeleteDone INSTANCE = new TrackLocalDeleteDone();


    private TrackLocalDeleteDone() {
    }

    @Override
    public final void run() {
    }
}
