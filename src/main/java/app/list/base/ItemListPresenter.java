package app.list.base;

import a.j.b.f.a_2;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListPresenter<T extends BaseListView> extends BaseListPresenter<T> {
  /**
   * Starts empty, so it is never null after construction.
   */
  public List<a_2> items = new ArrayList<a_2>();

  public ItemListPresenter() {
  }
}
