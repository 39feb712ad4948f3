package app.cities;

import g.a.t.c_2;

import o.a.a_2;

/**
 * Casts each error to Throwable and passes it to a_2.d; other types throw.
 */
public final class CityErrorConsumer implements c_2 {
    public static final CityErrorConsumer instance = new CityErrorConsumer();

    private CityErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        a_2.d.a((Throwable) obj);
    }
}
