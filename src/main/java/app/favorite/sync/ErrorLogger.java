package app.favorite.sync;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Stateless shared consumer that passes each Throwable to Timber.d.a.
 */
public final class ErrorLogger implements Consumer {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  @Override
  public final void accept(Object obj) {
    Throwable th = (Throwable)obj;
    Timber.e(th);
  }
}
