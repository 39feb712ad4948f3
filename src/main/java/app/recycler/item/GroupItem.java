package app.recycler.item;

import app.adapter.item.ListItem;

import app.data.model.Caption;

public class GroupItem extends ListItem<Caption> {

    public interface SelectionListener {
    }

    public boolean selected;

    public final SelectionListener listener;

    public GroupItem(Caption caption, boolean enabled, SelectionListener listener) {
        super(caption);
        // The constructor argument named enabled becomes the selected flag.
        this.selected = enabled;
        this.listener = listener;
    }

}
