/*
 * Stateless singleton track listener whose click callback does nothing; it is used where a
 * TrackItem needs a listener.
 */
package app.player.tracks;

import app.recycler.item.TrackItem;

public final class NoOpPlaylistListener implements TrackItem.TrackListener {

    public static final NoOpPlaylistListener INSTANCE = new NoOpPlaylistListener();

    private NoOpPlaylistListener() {
    }

    @Override
    public final void onTrackClick(TrackItem trackItem) {
    }

}
