/*
 * No-op completion action used as the success callback of updating a station's sync status; only
 * INSTANCE exists.
 */
package app.favorites.station;

import io.reactivex.functions.Action;

public final class StationSyncStatusDone implements Action {

    public static final StationSyncStatusDone INSTANCE = new StationSyncStatusDone();

    private StationSyncStatusDone() {
    }

    @Override
    public final void run() {
    }
}
