package app.favorites.track2;

import g.a.t.a_2;

/**
 * Stateless singleton whose run() does nothing, so clearAll reuses one shared instance on every
 * call.
 */
public final class TrackClearDone implements a_2 {

    public static final TrackClearDone INSTANCE = new TrackClearDone();

    private TrackClearDone() {
    }

    @Override
    public final void run() {
    }
}
