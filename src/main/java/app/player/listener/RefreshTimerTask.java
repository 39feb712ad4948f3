/*
 * Reloads the presenter's current station without the loading state. Timer runs tasks on its own
 * thread, so the reload is posted to mainHandler, and nothing happens when no station is set.
 */
package app.player.listener;

import com.evroren.recradio.data.model.stations.Station;

import java.util.TimerTask;

public class RefreshTimerTask extends TimerTask {

    public final PlayerPresenter presenter;

    public RefreshTimerTask(PlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mainHandler.post(() -> {
            Station station = presenter.station;
            if (station != null) {
                presenter.loadStation(station, false);
            }
        });
    }
}
