package app.main.deeplink;

import g.a.t.a_2;

/**
 * Shared empty completion callback for the station lookup.
 */
public final class NoOpRunnableA implements a_2 {

    public static final NoOpRunnableA INSTANCE = new NoOpRunnableA();

    private NoOpRunnableA() {
    }

    @Override
    public final void run() {
    }
}
