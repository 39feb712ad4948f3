package app.player.tracks;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Stateless singleton error consumer; every throwable is passed to Timber.e.
 */
public final class ErrorLogConsumer implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Timber.e(throwable);
    }

}
