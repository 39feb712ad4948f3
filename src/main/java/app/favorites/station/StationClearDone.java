package app.favorites.station;

/**
 * Stateless singleton whose run() does nothing, so clearAll reuses one shared instance on every
 * call.
 */
public final class StationClearDone implements g.a.t.a_2 {

    public static final StationClearDone INSTANCE = new StationClearDone();

    private StationClearDone() {
    }

    @Override
    public final void run() {
    }
}
