/*
 * Content callbacks for the unit options opened from the track player. Of the four callbacks, only
 * a record change acts: it deletes that record through the fragment's presenter.
 */
package app.player.tracks;

import app.favorite.Favoritable;
import app.playback2.ContentListener;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.records.Record;

public class TracksPlayerListener
        implements ContentListener {

    public final TracksPlayerFragment fragment;

    public TracksPlayerListener(TracksPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnitChanged(BasePlaylistUnit unit) {
    }

    @Override
    public void onStationSelected(Favoritable station) {
    }

    @Override
    public void onRecordChanged(Record record) {
        ((TracksPlayerPresenter) fragment.presenter).deleteRecord(record);
    }

    @Override
    public void onStationRemoved(Favoritable station) {
    }
}
