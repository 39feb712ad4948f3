package app.favorites.track2;

import g.a.t.a_2;

/**
 * Stateless singleton whose run() does nothing, so addTrack reuses one shared instance on every
 * call.
 */
public final class TrackAddDone implements a_2 {

    public static final TrackAddDone INSTANCE = new TrackAddDone();

    private TrackAddDone() {
    }

    @Override
    public final void run() {

    }
}
