package app.favorites.station;

public final class ErrorLogger implements g.a.t.c_2 {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void a(Object obj) {
        // The cast throws ClassCastException if anything other than a Throwable arrives here.
        Throwable th = (Throwable) obj;
        o.a.a_2.d.a(th);
    }
}
