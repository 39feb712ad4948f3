package app.holder;

import app.common.AppAware;

import com.evroren.recradio.App;

/**
 * Keeps the App it was built with; the reference never changes.
 */
public final class AppHolder implements AppAware {
    private final App app;

    public AppHolder(App app) {
        this.app = app;
    }
}
