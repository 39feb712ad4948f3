/*
 * Callback for content changes: the current playlist unit, the current record, and a station being
 * selected or removed.
 */
package app.playback2;

import app.favorite.Favoritable;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.records.Record;

public interface ContentListener {
    void onUnitChanged(BasePlaylistUnit unit);
    void onRecordChanged(Record record);
    void onStationSelected(Favoritable station);
    void onStationRemoved(Favoritable station);
}
