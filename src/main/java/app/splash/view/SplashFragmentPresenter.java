/*
 * Presenter for the splash fragment, adding no behaviour to BasePresenter.
 */
package app.splash.view;

import app.presenter.BasePresenter;

public class SplashFragmentPresenter extends BasePresenter {
}
