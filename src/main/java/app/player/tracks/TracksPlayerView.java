/*
 * View contract for the track player; it adds nothing to BaseListView.
 */
package app.player.tracks;

import app.list.base.BaseListView;

public interface TracksPlayerView
        extends BaseListView {
}
