/*
 * List item with no payload that carries only a final listener for action clicks, supplied at
 * construction.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class ActionItem extends ListItem<Void> {

    public interface ActionListener {

        void onActionClick(ActionItem item);
    }

    public final ActionListener listener;

    public ActionItem(ActionListener listener) {
        super(null);
        this.listener = listener;
    }
}
