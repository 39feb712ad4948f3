/*
 * Base that binds premium presenters to PremiumPresenterView and declares nothing itself.
 */
package app.premium.presenter;

import app.presenter.BasePresenter;

public abstract class PremiumPresenterBase extends BasePresenter<PremiumPresenterView>
{

}
