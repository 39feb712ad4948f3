/*
 * View type for the premium screen; it adds nothing to LoadableView.
 */
package app.premium.presenter;

import app.presenter.LoadableView;

public interface PremiumPresenterView extends LoadableView {

}
