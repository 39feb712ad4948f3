/*
 * View action that, once run with a view, opens the records list fragment's context menu for the
 * stored track.
 */
package app.ui.records.list;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;
import app.ui.playlist.track.StyledTrackUnit;

public final class RecordClickHandler implements WeakViewHolder.ViewAction {
    private final StyledTrackUnit item;


    public RecordClickHandler(StyledTrackUnit item) {
        this.item = item;
    }

    @Override
    public final void run(SingleView view) {
        // The view given to run must be a RecordsListFragment, or the cast below throws.
        StyledTrackUnit track = this.item;

        ((RecordsListFragment) view).showContextMenu(track);
    }
}
