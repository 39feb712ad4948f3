/*
 * Shared RxJava error callback: the single INSTANCE casts each object it receives to Throwable and
 * logs it through Timber.
 */
package app.favorites.track2;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogger implements Consumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Timber.e(th);
    }
}
