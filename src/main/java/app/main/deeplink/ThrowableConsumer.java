/*
 * Single stateless instance used as the error handler of both database lookups in the deep link
 * router.
 */
package app.main.deeplink;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Shared error callback that logs the throwable.
 */
public final class ThrowableConsumer implements Consumer<Throwable> {

    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e(th);
    }
}
