package app.favorites.sync;

import g.a.t.a_2;

/**
 * Stateless no-op. Use INSTANCE, because the private constructor allows no other instance.
 */
public final class EmptyRunnableAlt implements a_2 {
    public static final EmptyRunnableAlt INSTANCE = new EmptyRunnableAlt();

    private EmptyRunnableAlt() {
    }

    @Override
    public final void run() {
    }
}
