package app.player.tracks;

import o.a.a_2;

/**
 * Stateless singleton error consumer; every throwable is passed to a_2.d.a.
 */
public final class ErrorLogConsumer implements g.a.t.c_2<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void a(Throwable throwable) {
        a_2.d.a(throwable);
    }

}
