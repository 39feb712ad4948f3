package app.main.deeplink;

import g.a.t.a_2;

/**
 * Shared empty completion callback for the podcast lookup.
 */
public final class NoOpRunnableB implements a_2 {

    public static final NoOpRunnableB INSTANCE = new NoOpRunnableB();

    private NoOpRunnableB() {
    }

    @Override
    public final void run() {
    }
}
