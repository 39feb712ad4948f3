/*
 * Abstract base presenter for list screens that adds nothing to BasePresenter.
 */
package app.list.base;

import app.presenter.BasePresenter;

public abstract class BaseListPresenter<T extends BaseListView> extends BasePresenter<T> {
  public BaseListPresenter() {
  }
}
