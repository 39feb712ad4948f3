package app.cities;

import g.a.t.a_2;

/**
 * Shared success callback for city writes; run() does nothing, so completion is silent.
 */
public final class CityCompleteAction implements a_2 {
    public static final CityCompleteAction instance = new CityCompleteAction();

    private CityCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
