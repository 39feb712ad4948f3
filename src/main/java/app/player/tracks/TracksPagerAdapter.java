package app.player.tracks;

import a.j.c.d_2;

import c.l.a.k_2;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.util.List;

public class TracksPagerAdapter
        extends d_2 {

    /**
     * Holds the caller's list itself, so later changes to that list show up here.
     */
    public final List tracks;

    public TracksPagerAdapter(TracksPlayerFragment fragment,
                              k_2 fm,
                              List tracks) {
        super(fm);
        this.tracks = tracks;
    }

    /**
     * Returns the track's getId() for a position, which must lie within tracks.
     */
    @Override
    public long b(int position) {
        return ((BaseTrackPlaylistUnit) tracks.get(position)).getId();
    }

}
