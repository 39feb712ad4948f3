package app.favorite.sync;

import o.a.a_2;

import g.a.t.c_2;

/**
 * Stateless shared consumer that passes each Throwable to a_2.d.a.
 */
public final class ErrorLogger implements c_2 {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  @Override
  public final void a(Object obj) {
    Throwable th = (Throwable)obj;
    a_2.d.a(th);
  }
}
