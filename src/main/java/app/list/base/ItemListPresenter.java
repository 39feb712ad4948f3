/*
 * List presenter that holds its items in a mutable list, which starts empty for subclasses to
 * fill.
 */
package app.list.base;

import app.adapter.item.ListItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListPresenter<T extends BaseListView> extends BaseListPresenter<T> {
  public List<ListItem> items = new ArrayList<ListItem>();

  public ItemListPresenter() {
  }
}
