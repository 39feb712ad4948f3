package app.favorites.track;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Casts each error to Throwable and passes it to Timber.d; other types throw.
 */
public final class TrackErrorConsumer implements Consumer {
    public static final TrackErrorConsumer instance = new TrackErrorConsumer();

    private TrackErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Timber.e((Throwable) obj);
    }
}
