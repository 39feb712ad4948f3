/*
 * Stateless shared error handler for the podcast writes: each Throwable is logged through Timber
 * at error level and otherwise swallowed.
 */
package app.podcasts;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class PodcastsErrorConsumer
    implements Consumer<Throwable>
{

    private PodcastsErrorConsumer()
    {
    }

    @Override
    public final void accept(Throwable throwable)
    {
        Timber.e(throwable);
    }

    public static final PodcastsErrorConsumer INSTANCE = new PodcastsErrorConsumer();

}
