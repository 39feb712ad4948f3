/*
 * Payload-free list item that LoadingHolder accepts when binding.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class LoadingItem extends ListItem<Void> {

    public LoadingItem() {
        super(null);
    }
}
