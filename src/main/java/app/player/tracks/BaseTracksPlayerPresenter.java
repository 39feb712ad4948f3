/*
 * Abstract list presenter base that fixes the view type to TracksPlayerView.
 */
package app.player.tracks;

import app.list.base.ItemListPresenter;

public abstract class BaseTracksPlayerPresenter
        extends ItemListPresenter<TracksPlayerView> {
}
