/*
 * Single shared Consumer that logs each Throwable it receives through Timber at error level,
 * usable as a common RxJava error handler.
 */
package app.holder;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class RxErrorLogger implements Consumer<Throwable>
{
    public static final RxErrorLogger instance;

    private RxErrorLogger() {
    }

    static {
        instance = new RxErrorLogger();
    }

    @Override
    public final void accept(final Throwable t) {
        Timber.e(t);
    }
}
