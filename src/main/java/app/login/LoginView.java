/*
 * View contract for the login screen: messages, flags and closing.
 */
package app.login;

import app.presenter.MessageAndFlagView;

public interface LoginView extends MessageAndFlagView {
    void close();
}
