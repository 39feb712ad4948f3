/*
 * Singleton RxJava Action that, when run, logs out through the shared instance held in
 * SessionRepository's InstanceHolder.
 */
package app.profile.presenter;

import app.viewmodel.session.SessionRepository;

import io.reactivex.functions.Action;

public final class CacheClearAction
        implements Action {

    public static final CacheClearAction INSTANCE = new CacheClearAction();

    private CacheClearAction() {
    }

    @Override
    public final void run() {
        SessionRepository.InstanceHolder.instance.logout();
    }
}
