/*
 * Abstract BasePresenter specialised to RestorePasswordActionsView; it declares no members.
 */
package app.restorepassword.presenter;

import app.presenter.BasePresenter;

public abstract class RestorePasswordBaseActions extends BasePresenter<RestorePasswordActionsView> {

}
