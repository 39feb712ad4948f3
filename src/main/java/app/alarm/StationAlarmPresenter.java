/*
 * Alarm screen presenter that keeps the Station it was built with, reports type 1, and closes its
 * view on request.
 */
package app.alarm;

import app.base.MvpActivity;

import com.evroren.recradio.data.model.stations.Station;

public class StationAlarmPresenter extends AlarmPresenterBase{

    public Station station;

    public StationAlarmPresenter(MvpActivity mvpActivity, Station station) {
        super(mvpActivity);
        this.station = station;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void closeView() {
        // The close call is queued through runOrQueue, so it needs an attached AlarmView to take
        // effect.
        runOrQueue(AlarmView::close);
    }
}
