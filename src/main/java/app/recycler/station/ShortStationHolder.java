/*
 * Station row holder for StationPlayableUnit entries that reports isRound as true and titles each
 * station with getShortTitle, where StationHolder uses getTitle.
 */
package app.recycler.station;

import android.view.View;

import app.ui.playlist.station.StationPlayableUnit;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.holder.playlist.station.BaseStationHolder;

public class ShortStationHolder extends BaseStationHolder<StationPlayableUnit> {

    public ShortStationHolder(View itemView) {
        super(itemView);
    }

    @Override
    public boolean isRound() {
        return true;
    }

    @Override
    public String getTitle(Station station) {
        return station.getShortTitle();
    }

}
