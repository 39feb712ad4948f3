package app.tag.cache;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Consumer which only job is to pass every error raised inside the background work on to the
 * shared error handler. It is singleton class.
 */
public final class ErrorLogger implements Consumer {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {}

  @Override
  public final void accept(Object object) {
    // The cast throws ClassCastException if anything other than a Throwable arrives.
    Throwable error = (Throwable) object;
    Timber.e(error);
  }
}
