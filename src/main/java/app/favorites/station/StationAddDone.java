/*
 * No-op completion action used as the success callback of station additions; only INSTANCE exists.
 */
package app.favorites.station;

import io.reactivex.functions.Action;

public final class StationAddDone implements Action {

    public static final StationAddDone INSTANCE = new StationAddDone();

    private StationAddDone() {
    }

    @Override
    public final void run() {
    }
}
