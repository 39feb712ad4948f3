/*
 * Shared RxJava error consumer that sends each throwable to Timber at error level; MetaTrackCache
 * passes it as its onError handler.
 */
package app.playback.player;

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
