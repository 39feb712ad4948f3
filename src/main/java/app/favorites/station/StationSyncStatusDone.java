package app.favorites.station;

/**
 * Stateless singleton whose run() does nothing, so updateSyncStatus reuses one shared instance on
 * every call.
 */
public final class StationSyncStatusDone implements g.a.t.a_2 {

    public static final StationSyncStatusDone INSTANCE = new StationSyncStatusDone();

    private StationSyncStatusDone() {
    }

    @Override
    public final void run() {
    }
}
