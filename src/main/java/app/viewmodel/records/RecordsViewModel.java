/*
 * Reads and writes the shared RecordsCache list. Instances hold no state of their own, so all of
 * them share one value.
 */
package app.viewmodel.records;

import androidx.lifecycle.AndroidViewModel;
import app.core.marker.Cancelable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.records.Record;

import java.util.List;

public class RecordsViewModel extends AndroidViewModel implements Cancelable {
    public RecordsViewModel(Application application) {
        super(application);
    }

    /**
     * Can be called from any thread because it uses postValue. Observers get the value later on
     * the main thread, and only the last of several quick posts is delivered.
     */
    public void setRecords(final List<Record> data) {
        RecordsCache.InstanceHolder.instance.records.postValue(data);
    }

    public LiveData<List<Record>> getRecords() {
        return RecordsCache.InstanceHolder.instance.records;
    }
}
