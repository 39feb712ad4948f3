/*
 * Shared completion callback that does nothing; passed as the station lookup's success handler.
 */
package app.main.deeplink;

import io.reactivex.functions.Action;

public final class NoOpRunnableA implements Action {

    public static final NoOpRunnableA INSTANCE = new NoOpRunnableA();

    private NoOpRunnableA() {
    }

    @Override
    public final void run() {
    }
}
