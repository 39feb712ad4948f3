/*
 * View contract for the splash screen: close itself or open the main screen.
 */
package app.splash;

import app.presenter.MessageAndFlagView;

public interface SplashView extends MessageAndFlagView {
    void close();

    void navigateToMain();
}
