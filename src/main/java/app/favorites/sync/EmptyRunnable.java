/*
 * Action that does nothing, shared as one instance through INSTANCE.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
