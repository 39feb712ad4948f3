/*
 * List item created with null text by a protected constructor, with a settable expand-change
 * listener.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class ExpandableItem extends ListItem<String> {

    public interface ExpandableListener {

        void onExpandChanged(ExpandableItem item);

    }

    public ExpandableListener listener;

    protected ExpandableItem() {
        super(null);
    }
}
