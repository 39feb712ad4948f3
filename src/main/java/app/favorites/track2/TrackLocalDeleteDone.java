package app.favorites.track2;

import g.a.t.a_2;

/**
 * Stateless singleton whose run() does nothing, so deleteLocal reuses one shared instance for
 * every track delete.
 */
public final class TrackLocalDeleteDone implements a_2 {

    public static final TrackLocalDeleteDone INSTANCE = new TrackLocalDeleteDone();


    private TrackLocalDeleteDone() {
    }

    @Override
    public final void run() {
    }
}
