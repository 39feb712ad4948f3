/*
 * Shared, stateless error handler for the track writes. The raw argument is cast to Throwable, so
 * any other value fails with ClassCastException; a Throwable is logged through Timber.
 */
package app.podcasttracks;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class PodcastTracksErrorConsumer
    implements Consumer
{

    private PodcastTracksErrorConsumer()
    {
    }

    @Override
    public final void accept(Object t)
    {
        Throwable throwable = (Throwable)t;
        Timber.e(throwable);
    }

    public static final PodcastTracksErrorConsumer INSTANCE = new PodcastTracksErrorConsumer();

}
