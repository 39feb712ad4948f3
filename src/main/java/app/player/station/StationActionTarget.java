/*
 * Marker view type for station actions; it adds nothing to LoadableView.
 */
package app.player.station;

import app.presenter.LoadableView;

public interface StationActionTarget extends LoadableView {
}
