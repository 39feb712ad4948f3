/*
 * Abstract list presenter that adds search query, search title and scroll-state hooks;
 * CollapsingListFragment feeds onScrollChanged.
 */
package app.collapse.search.list;

import app.list.base.ItemListPresenter;

public abstract class CollapsingListPresenter<T extends CollapsingListView> extends ItemListPresenter<T> {
  public abstract void setSearchQuery(String query);

  public abstract void setSearchTitle(String title);

  public abstract void onScrollChanged(int state);
}
