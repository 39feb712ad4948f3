package app.player.listener;

import g.a.t.c_2;

import o.a.a_2;

/**
 * Singleton; every value received must be a Throwable, or the cast throws.
 */
public final class ErrorLogger implements c_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void a(Object obj) {
        Throwable t = (Throwable) obj;
        a_2.d.a(t);
    }

    private ErrorLogger() {
    }
}
