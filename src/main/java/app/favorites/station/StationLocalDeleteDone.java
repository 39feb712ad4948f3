package app.favorites.station;

/**
 * Stateless singleton whose run() does nothing, so deleteLocal reuses one shared instance for
 * every station delete.
 */
public final class StationLocalDeleteDone implements g.a.t.a_2 {

    public static final StationLocalDeleteDone INSTANCE = new StationLocalDeleteDone();

    private StationLocalDeleteDone() {
    }

    @Override
    public final void run() {
    }
}
