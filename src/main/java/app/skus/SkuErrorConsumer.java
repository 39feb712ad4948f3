/*
 * Shared, stateless error handler for SKU work: the raw argument is cast to Throwable, then logged
 * through Timber.
 */
package app.skus;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SkuErrorConsumer
    implements Consumer
{

    private SkuErrorConsumer()
    {
    }

    @Override
    public final void accept(Object t)
    {
        Throwable throwable = (Throwable)t;
        Timber.e(throwable);
    }

    public static final SkuErrorConsumer INSTANCE = new SkuErrorConsumer();

}
