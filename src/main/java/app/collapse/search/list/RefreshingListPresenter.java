package app.collapse.search.list;

import app.recycler.item.SettingsItem;

/**
 * Collapsing list presenter with empty title and scroll hooks, and a loading flag whose changes
 * call the overridable onRefresh.
 */
public abstract class RefreshingListPresenter<T extends CollapsingListView> extends CollapsingListPresenter<T> {
  public SettingsItem adapter;
  public boolean loading;

  public RefreshingListPresenter() {
  }

  @Override
  public void setSearchTitle(String title) {
  }

  @Override
  public void onScrollChanged(int state) {
  }

  public void onRefresh() {
  }

  public final void setLoading(boolean loading) {
    // Setting the current value again does nothing, so onRefresh fires only on a real change.
    if (this.loading != loading) {
      this.loading = loading;
      this.onRefresh();
    }

  }
}
