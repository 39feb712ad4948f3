/*
 * Stateless view action that calls onLoginResult(false) on an EmailLoginView; the single shared
 * INSTANCE is used wherever that action is queued.
 */
package app.loginEmail;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;

public final class LoginStateSetter implements WeakViewHolder.ViewAction {
    public static final LoginStateSetter INSTANCE = new LoginStateSetter();

    private LoginStateSetter() {
    }

    @Override
    public final void run(SingleView view) {
        ((EmailLoginView) view).onLoginResult(false);
    }
}
