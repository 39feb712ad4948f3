package app.cities;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Casts each error to Throwable and passes it to Timber.d; other types throw.
 */
public final class CityErrorConsumer implements Consumer {
    public static final CityErrorConsumer instance = new CityErrorConsumer();

    private CityErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Timber.e((Throwable) obj);
    }
}
