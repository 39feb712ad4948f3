/*
 * Shared no-op completion callback for the city replacement write; run does nothing.
 */
package app.cities;

import io.reactivex.functions.Action;

public final class CityCompleteAction implements Action {
    public static final CityCompleteAction instance = new CityCompleteAction();

    private CityCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
