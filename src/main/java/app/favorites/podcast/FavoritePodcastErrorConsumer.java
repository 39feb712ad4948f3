package app.favorites.podcast;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Casts each error to Throwable and passes it to Timber.d; other types throw.
 */
public final class FavoritePodcastErrorConsumer implements Consumer {
    public static final FavoritePodcastErrorConsumer instance = new FavoritePodcastErrorConsumer();

    private FavoritePodcastErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Timber.e((Throwable) obj);
    }
}
