package app.collapse.search;

import app.presenter.BasePresenter;

/**
 * Contract for presenters of collapsing screens that host a search field.
 */
public abstract class CollapsingPresenter<T extends CollapsingView> extends BasePresenter<T> {
  public abstract void setSearchVisible(boolean visibility);

  public abstract boolean closeSearchIfOpen();

  public abstract void clearSearch();

  public abstract boolean isCollapsible();

  /**
   * Whether the app bar sat at the top when search last opened with animation; closing restores
   * that position.
   */
  public boolean appBarOnTop = true;

  public boolean wasAppBarOnTop() {
    return appBarOnTop;
  }
}
