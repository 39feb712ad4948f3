/*
 * View contract for email login, adding a boolean login result callback.
 */
package app.loginEmail;

import app.presenter.MessageAndFlagView;

public interface EmailLoginView extends MessageAndFlagView {
    void onLoginResult(boolean z);
}
