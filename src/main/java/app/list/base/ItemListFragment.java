/*
 * Abstract list fragment bound to a BaseListPresenter that adds nothing to BaseListFragment.
 */
package app.list.base;

import com.evroren.recradio.common.list.BaseListFragment;

public abstract class ItemListFragment<T extends BaseListPresenter> extends BaseListFragment<T> {
  public ItemListFragment() {
  }
}
