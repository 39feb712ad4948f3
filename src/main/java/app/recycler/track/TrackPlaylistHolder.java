/*
 * Track row holder for TrackUnit entries that returns true from both useThumbnail and
 * showPlayButton, the two overrides it makes of the base track holder.
 */
package app.recycler.track;

import android.view.View;

import app.ui.playlist.track.TrackUnit;

import com.evroren.recradio.recycler.holder.playlist.track.BaseTrackPlaylistUnitHolder;

public class TrackPlaylistHolder extends BaseTrackPlaylistUnitHolder<TrackUnit> {

    public TrackPlaylistHolder(View itemView) {
        super(itemView);
    }

    @Override
    public boolean useThumbnail() {
        return true;
    }

    @Override
    public boolean showPlayButton() {
        return true;
    }
}
