/*
 * Common base for track list items, fixing the playlist holder's unit type to
 * BaseTrackPlaylistUnit.
 */
package app.ui.playlist.track;

import app.ui.playlist.units.PlaylistUnitHolder;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public abstract class TrackUnitBase extends PlaylistUnitHolder<BaseTrackPlaylistUnit> {

    public TrackUnitBase(BaseTrackPlaylistUnit playlistUnit, PlaylistUnitListener listener) {
        super(playlistUnit, listener);
    }

}
