/*
 * List item wrapping a BaseTrackPlaylistUnit, carrying a final listener whose click callback
 * receives the whole item rather than just the track.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public class TrackItem extends ListItem<BaseTrackPlaylistUnit> {

    public interface TrackListener {

        void onTrackClick(TrackItem item);
    }

    public final TrackListener listener;

    public TrackItem(BaseTrackPlaylistUnit baseTrackPlaylistUnit, TrackListener listener) {
        super(baseTrackPlaylistUnit);
        this.listener = listener;
    }
}
