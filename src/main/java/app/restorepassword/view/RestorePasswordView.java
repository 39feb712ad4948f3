/*
 * Marker view type for the restore password screen, adding nothing to CollapsingView.
 */
package app.restorepassword.view;

import app.collapse.search.CollapsingView;

public interface RestorePasswordView extends CollapsingView {
    // no methods
}
