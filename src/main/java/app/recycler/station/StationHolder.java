/*
 * Station row holder for StationUnit entries that uses the station's full title and reports
 * isRound as false, unlike ShortStationHolder, which uses the short title and true.
 */
package app.recycler.station;

import android.view.View;

import app.ui.playlist.station.StationUnit;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.holder.playlist.station.BaseStationHolder;

public class StationHolder extends BaseStationHolder<StationUnit> {

    public StationHolder(View itemView) {
        super(itemView);
    }

    @Override
    public String getTitle(Station station) {
        return station.getTitle();
    }

    @Override
    public boolean isRound() {
        return false;
    }
}
