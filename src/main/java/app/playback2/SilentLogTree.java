/*
 * Timber tree that accepts every log call and drops it, so planting it produces no log output.
 */
package app.playback2;

import timber.log.Timber;

public class SilentLogTree extends Timber.Tree {
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // discards every log message
    }
}
