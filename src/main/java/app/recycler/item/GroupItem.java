/*
 * List item wrapping a Caption, with a mutable selected flag taken initially from the enabled
 * argument and a final listener told of popular or history selections, each with a player state
 * view.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import app.data.model.Caption;
import app.player.listener.PlayerStateView;

public class GroupItem extends ListItem<Caption> {

    public interface SelectionListener {

        void onPopularSelected(PlayerStateView view);

        void onHistorySelected(PlayerStateView view);
    }

    public boolean selected;

    public final SelectionListener listener;

    public GroupItem(Caption caption, boolean enabled, SelectionListener listener) {
        super(caption);
        this.selected = enabled;
        this.listener = listener;
    }

}
