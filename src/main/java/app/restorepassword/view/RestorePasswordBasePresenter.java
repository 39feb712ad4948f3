/*
 * Abstract SearchPresenter specialised to RestorePasswordView; it declares no members.
 */
package app.restorepassword.view;

import app.collapse.search.SearchPresenter;

public abstract class RestorePasswordBasePresenter extends SearchPresenter<RestorePasswordView> {

}
