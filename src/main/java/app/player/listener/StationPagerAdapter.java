/*
 * Tab pager adapter over a raw station list whose item ids are taken from each station's prefix.
 */
package app.player.listener;

import androidx.fragment.app.FragmentManager;

import app.widget.pager.TabsPagerAdapter;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

public class StationPagerAdapter extends TabsPagerAdapter {
    public final List stations;

    public StationPagerAdapter(PlayerFragment fragment, FragmentManager manager, List stations) {
        super(manager);
        this.stations = stations;
    }

    // Item id derived from the station prefix
    @Override
    public long getItemId(int position) {
        // The prefix's hashCode is the id, so stations with the same prefix share an id. Because
        // the list is raw, a non-Station element throws ClassCastException here.
        return ((Station) this.stations.get(position)).getPrefix().hashCode();
    }
}
