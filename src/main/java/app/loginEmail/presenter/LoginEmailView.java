/*
 * Marker view type for the email login page, adding nothing to LoadableView.
 */
package app.loginEmail.presenter;

import app.presenter.LoadableView;

public interface LoginEmailView extends LoadableView {
    // no methods
}
