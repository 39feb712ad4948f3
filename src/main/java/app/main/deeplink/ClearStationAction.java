/*
 * Stateless shared action that calls showStation with null; the deep link router runs it when a
 * station id has no database row.
 */
package app.main.deeplink;

import app.presenter.WeakViewHolder;

import com.evroren.recradio.data.model.stations.Station;

public final class ClearStationAction implements WeakViewHolder.ViewAction<MainView> {

    public static final ClearStationAction INSTANCE = new ClearStationAction();

    private ClearStationAction() {
    }

    @Override
    public final void run(MainView view) {
        MainView mainView = (MainView) view;

        mainView.showStation((Station) null);
    }
}
