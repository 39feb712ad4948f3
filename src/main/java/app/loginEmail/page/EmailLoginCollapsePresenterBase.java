/*
 * Base search presenter type bound to EmailLoginCollapseView.
 */
package app.loginEmail.page;

import app.collapse.search.SearchPresenter;

public abstract class EmailLoginCollapsePresenterBase extends SearchPresenter<EmailLoginCollapseView> {
}
