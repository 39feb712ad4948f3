package app.favorites.podcast;

import g.a.t.c_2;

import o.a.a_2;

/**
 * Casts each error to Throwable and passes it to a_2.d; other types throw.
 */
public final class FavoritePodcastErrorConsumer implements c_2 {
    public static final FavoritePodcastErrorConsumer instance = new FavoritePodcastErrorConsumer();

    private FavoritePodcastErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        a_2.d.a((Throwable) obj);
    }
}
