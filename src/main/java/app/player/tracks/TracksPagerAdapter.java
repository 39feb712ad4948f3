/*
 * Pager adapter for the track pages that keys each page by its track's id.
 */
package app.player.tracks;


import androidx.fragment.app.FragmentManager;

import app.widget.pager.TabsPagerAdapter;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.util.List;

public class TracksPagerAdapter
        extends TabsPagerAdapter {

    /**
     * Raw list; every element must be a BaseTrackPlaylistUnit, or getItemId throws.
     */
    public final List tracks;

    public TracksPagerAdapter(TracksPlayerFragment fragment,
                              FragmentManager fm,
                              List tracks) {
        super(fm);
        this.tracks = tracks;
    }

    @Override
    public long getItemId(int position) {
        // Item ids follow the track rather than the position, so reordering tracks keeps each page
        // tied to its own track.
        return ((BaseTrackPlaylistUnit) tracks.get(position)).getId();
    }

}
