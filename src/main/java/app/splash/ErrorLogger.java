package app.splash;

/**
 * Singleton error callback that logs the Throwable.
 */
public final class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
