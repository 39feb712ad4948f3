/*
 * Track list item that only forwards its track unit and listener to the base.
 */
package app.ui.playlist.track;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public class TrackUnit extends TrackUnitBase {
    public TrackUnit(BaseTrackPlaylistUnit playlistUnit, PlaylistUnitListener listener) {
        super(playlistUnit, listener);
    }
}
