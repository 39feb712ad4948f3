package app.logging;

import timber.log.Timber;

/**
 * Reports errors that are handled without telling the user: they go to the log.
 */
public final class ErrorReporter {

    public static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    public void report(Throwable error) {
        Timber.e(error);
    }

    public static void logError(Throwable error) {
        instance.report(error);
    }
}
