/*
 * View type for track player pages; it adds nothing to LoadableView.
 */
package app.player.track;

import app.presenter.LoadableView;

public interface TrackPlayerPageView extends LoadableView
{
}
