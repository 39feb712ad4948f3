/*
 * No-op completion action used as the success callback of deleting a local station row; only
 * INSTANCE exists.
 */
package app.favorites.station;

import io.reactivex.functions.Action;

public final class StationLocalDeleteDone implements Action {

    public static final StationLocalDeleteDone INSTANCE = new StationLocalDeleteDone();

    private StationLocalDeleteDone() {
    }

    @Override
    public final void run() {
    }
}
