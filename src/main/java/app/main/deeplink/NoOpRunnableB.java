/*
 * Shared completion callback that does nothing; passed as the podcast lookup's success handler.
 */
package app.main.deeplink;

import io.reactivex.functions.Action;

public final class NoOpRunnableB implements Action {

    public static final NoOpRunnableB INSTANCE = new NoOpRunnableB();

    private NoOpRunnableB() {
    }

    @Override
    public final void run() {
    }
}
