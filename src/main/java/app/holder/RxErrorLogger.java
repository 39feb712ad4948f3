package app.holder;

import io.reactivex.functions.Consumer;

import o.a.a_2;

/**
 * Stateless, so one shared instance serves every subscription's error callback.
 */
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
        a_2.d.a(t);
    }
}
