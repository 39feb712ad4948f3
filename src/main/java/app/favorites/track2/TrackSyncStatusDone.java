/*
 * No-op completion action used as the success callback of updating a track's sync status; only
 * INSTANCE exists.
 */
package app.favorites.track2;

import io.reactivex.functions.Action;

public final class TrackSyncStatusDone implements Action {

    public static final TrackSyncStatusDone INSTANCE = new TrackSyncStatusDone();

    private TrackSyncStatusDone() {
    }

    @Override
    public final void run() {
    }
}
