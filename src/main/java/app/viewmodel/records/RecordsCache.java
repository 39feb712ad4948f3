/*
 * Holds the record list in a process-wide LiveData, so every RecordsViewModel reads and writes the
 * same value.
 */
package app.viewmodel.records;

import app.core.marker.Cancelable;

import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.records.Record;

import java.util.List;

public class RecordsCache implements Cancelable {
    /**
     * Holds no value until setRecords posts one.
     */
    public final MutableLiveData<List<Record>> records = new MutableLiveData<>();

    public static class InstanceHolder {
        public static final RecordsCache instance = new RecordsCache();
    }
}
