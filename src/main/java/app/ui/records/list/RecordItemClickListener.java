/*
 * Click listener for record rows. It wraps each tapped track in a RecordClickHandler and passes it
 * to the presenter's runOrQueue, so the context menu opens on the view.
 */
package app.ui.records.list;

import app.ui.playlist.track.StyledTrackUnit;

public class RecordItemClickListener implements StyledTrackUnit.TrackUnitClickListener {
    public final RecordsListPresenter presenter;


    public RecordItemClickListener(RecordsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(StyledTrackUnit trackUnit) {
        this.presenter.runOrQueue(new RecordClickHandler(trackUnit));
    }
}
