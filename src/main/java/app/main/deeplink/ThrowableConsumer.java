package app.main.deeplink;

import g.a.t.c_2;

import o.a.a_2;

/**
 * Shared error callback that passes the throwable on to a_2.d.a.
 */
public final class ThrowableConsumer implements c_2 {

    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public final void a(Object t) {
        Throwable th = (Throwable) t;

        a_2.d.a(th);
    }
}
