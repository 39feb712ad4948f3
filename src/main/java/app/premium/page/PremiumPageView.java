/*
 * View for premium pages; it adds only a close request.
 */
package app.premium.page;

import app.presenter.MessageAndFlagView;

public interface PremiumPageView extends MessageAndFlagView {
    void close();
}
