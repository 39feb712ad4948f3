package app.ticket.cache;

/**
 * Consumer which only job is to pass every error raised inside the background work on to the
 * shared error handler. It is singleton class.
 */
public final class ErrorLogger implements g.a.t.c_2 {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {}

  @Override
  public final void a(Object object) {
    // The cast throws ClassCastException if anything other than a Throwable arrives.
    Throwable error = (Throwable)object;
    o.a.a_2.d.a(error);
  }
}
