/*
 * Shared error callback for applySyncResponse's background writes: each failure is cast to
 * Throwable and logged through Timber at error level.
 */
package app.favorites.sync;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ThrowableLogger implements Consumer {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        Timber.e(it);
    }
}
