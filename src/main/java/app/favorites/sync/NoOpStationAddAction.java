/*
 * Stateless completion callback for applySyncResponse's station add write; nothing follows it, so
 * run is empty.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class NoOpStationAddAction implements Action {
    public static final NoOpStationAddAction INSTANCE = new NoOpStationAddAction();

    private NoOpStationAddAction() {
    }

    @Override
    public final void run() {
    }
}
