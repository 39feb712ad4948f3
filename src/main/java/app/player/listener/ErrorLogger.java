/*
 * Shared RxJava error consumer that logs each throwable it receives at error level through Timber.
 */
package app.player.listener;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable t) {
        Timber.e(t);
    }

    private ErrorLogger() {
    }
}
