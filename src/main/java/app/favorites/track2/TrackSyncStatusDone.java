package app.favorites.track2;

import g.a.t.a_2;

/**
 * Stateless singleton whose run() does nothing, so updateSyncStatus reuses one shared instance on
 * every call.
 */
public final class TrackSyncStatusDone implements a_2 {

    public static final TrackSyncStatusDone INSTANCE = new TrackSyncStatusDone();

    private TrackSyncStatusDone() {
    }

    @Override
    public final void run() {
    }
}
