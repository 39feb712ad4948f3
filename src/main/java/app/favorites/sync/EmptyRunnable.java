package app.favorites.sync;

import g.a.t.a_2;

/**
 * Stateless no-op. Use INSTANCE, because the private constructor allows no other instance.
 */
public final class EmptyRunnable implements a_2 {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
