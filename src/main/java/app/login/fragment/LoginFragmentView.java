/*
 * View contract for the login fragment, adding nothing beyond LoadableView.
 */
package app.login.fragment;

import app.presenter.LoadableView;

public interface LoginFragmentView extends LoadableView {

}
