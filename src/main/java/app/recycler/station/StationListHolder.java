/*
 * Station row holder for EmptyStationUnit entries; its two overrides match StationHolder, full
 * title and isRound false, and it differs only in the unit type given to the base holder.
 */
package app.recycler.station;

import android.view.View;

import app.ui.playlist.station.EmptyStationUnit;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.holder.playlist.station.BaseStationHolder;

public class StationListHolder extends BaseStationHolder<EmptyStationUnit> {

    public StationListHolder(View itemView) {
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
