package app.favorites.track;

import g.a.t.c_2;

import o.a.a_2;

/**
 * Casts each error to Throwable and passes it to a_2.d; other types throw.
 */
public final class TrackErrorConsumer implements c_2 {
    public static final TrackErrorConsumer instance = new TrackErrorConsumer();

    private TrackErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        a_2.d.a((Throwable) obj);
    }
}
