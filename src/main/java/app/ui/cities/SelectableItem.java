/*
 * List item wrapping a named value with a selected flag that can change later and a fixed
 * listener, which receives this item when it is selected.
 */
package app.ui.cities;

import app.adapter.item.ListItem;

public abstract class SelectableItem extends ListItem<NamedItem> {
    public boolean selected;
    public final SelectionListener listener;

    public SelectableItem(NamedItem item, boolean selected, SelectionListener listener) {
        super(item);
        this.selected = selected;
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelected(SelectableItem item);
    }
}
