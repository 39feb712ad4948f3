/*
 * No-op completion action used as the success callback of clearing all stations; only INSTANCE
 * exists.
 */
package app.favorites.station;

import io.reactivex.functions.Action;

public final class StationClearDone implements Action {

    public static final StationClearDone INSTANCE = new StationClearDone();

    private StationClearDone() {
    }

    @Override
    public final void run() {
    }
}
