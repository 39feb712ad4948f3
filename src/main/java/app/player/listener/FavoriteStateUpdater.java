package app.player.listener;

import app.presenter.WeakViewHolder;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.data.model.stations.Station;

/**
 * Holds the station given at creation; run needs a PlayerFragment and mirrors that station's
 * favorite state.
 */
public final class FavoriteStateUpdater implements WeakViewHolder.ViewAction<PlayerStateView> {
    private final Station station;

    public FavoriteStateUpdater(Station station) {
        this.station = station;
    }

    @Override
    public final void run(PlayerStateView view) {
        Station station = this.station;
        PlayerFragment fragment = (PlayerFragment) view;
        fragment.favorite.setSelected(station.isFavorite());
    }
}
