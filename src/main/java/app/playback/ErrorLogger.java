package app.playback;

import g.a.t.c_2;

import o.a.a_2;

/**
 * Shared error callback for play(). The argument must be a Throwable, or the cast throws.
 */
public final class ErrorLogger implements c_2 {
    
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void a(Object obj) {
        a_2.d.a((Throwable) obj);
    }
}
