package app.favorites.station;

/**
 * Stateless singleton whose run() does nothing, so addStation reuses one shared instance on every
 * call.
 */
public final class StationAddDone implements g.a.t.a_2 {

    public static final StationAddDone INSTANCE = new StationAddDone();

    private StationAddDone() {
    }

    @Override
    public final void run() {
    }
}
