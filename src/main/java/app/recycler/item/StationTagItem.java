/*
 * List item wrapping a StationTag with a mutable selected flag, set initially from the enabled
 * constructor argument, and a final listener.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.stations.StationTag;

public class StationTagItem extends ListItem<StationTag> {

    public interface StationTagListener {
    }

    public boolean selected;

    public final StationTagListener listener;

    public StationTagItem(StationTag tag, boolean enabled, StationTagListener listener) {
        super(tag);
        this.selected = enabled;
        this.listener = listener;
    }

}
