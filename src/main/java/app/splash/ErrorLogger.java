package app.splash;

/**
 * Singleton error callback; any value that is not a Throwable makes the cast throw.
 */
public final class ErrorLogger implements g.a.t.c_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        o.a.a_2.d.a(throwable);
    }
}
