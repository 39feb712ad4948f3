/*
 * View contract for the registration pager; RegisterCloseAction clears its loading flag.
 */
package app.ui.register;

import app.presenter.MessageAndFlagView;

public interface RegisterPagerView extends MessageAndFlagView {

    void setLoading(boolean isLoading);
}
