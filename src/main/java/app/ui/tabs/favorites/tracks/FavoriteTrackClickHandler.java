/*
 * View action that passes a clicked unit to FavoriteTracksFragment.onTrackClick. The view it runs
 * on must be that fragment.
 */
package app.ui.tabs.favorites.tracks;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;
import app.ui.playlist.track.StyledTrackUnit;

public final class FavoriteTrackClickHandler implements WeakViewHolder.ViewAction {

    private final StyledTrackUnit unit;

    public FavoriteTrackClickHandler(StyledTrackUnit unit) {
        this.unit = unit;
    }

    @Override
    public final void run(SingleView view) {
        ((FavoriteTracksFragment) view).onTrackClick(unit);
    }
}
