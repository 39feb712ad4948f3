/*
 * Another no-op Action, also shared through a single INSTANCE behind a private constructor.
 */
package app.favorites.sync;

import io.reactivex.functions.Action;

public final class EmptyRunnableAlt implements Action {
    public static final EmptyRunnableAlt INSTANCE = new EmptyRunnableAlt();

    private EmptyRunnableAlt() {
    }

    @Override
    public final void run() {
    }
}
