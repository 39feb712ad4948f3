/*
 * Marker view type for the restore password page, adding nothing to LoadableView.
 */
package app.restorepassword.presenter;

import app.presenter.LoadableView;

public interface RestorePasswordActionsView extends LoadableView {
    // no methods
}
