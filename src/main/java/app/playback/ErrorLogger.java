/*
 * Consumer that logs each Throwable it receives through Timber.e. One shared INSTANCE serves as an
 * error handler.
 */
package app.playback;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorLogger implements Consumer<Throwable> {
    
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Throwable t) {
        Timber.e(t);
    }
}
