/*
 * List item wrapping a PageInfo that hands replacement item lists to an attached listener when one
 * is set, and holds a nullable slot for saved Parcelable state.
 */
package app.recycler.item;

import android.os.Parcelable;

import app.data.model.PageInfo;

import app.adapter.item.ListItem;

import java.util.List;

public class PageItem extends ListItem<PageInfo> {

    public interface ItemsListener {

        void onItemsChanged(List<ListItem> items);

    }

    public ItemsListener listener;

    public Parcelable savedState = null;

    public PageItem(PageInfo get) {
        super(get);
    }

    public void updateItems(List<ListItem> items) {
        if (listener != null) {
            // In this branch only the listener receives the new items.
            listener.onItemsChanged(items);
        } else {
            // Without a listener the page's own list is replaced in place
            a.items.clear();
            a.items.addAll(items);
        }
    }
}
