/*
 * Holds the stations presenter. buildTagItems creates a new instance for each tag item.
 */
package app.radio.channels.stations;

import app.recycler.item.StationTagItem;

public class TagSelectionListener implements StationTagItem.StationTagListener {
	public final StationsPresenter presenter;

	public TagSelectionListener(StationsPresenter presenter) {
		this.presenter = presenter;
	}
}
