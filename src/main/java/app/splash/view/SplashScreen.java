/*
 * Marker view type for the splash fragment, adding nothing to LoadableView.
 */
package app.splash.view;

import app.presenter.LoadableView;

public interface SplashScreen extends LoadableView {
}
