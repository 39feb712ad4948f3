package app.core.main.actions.records.storage;

import com.evroren.recradio.data.model.records.Record;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The records saved on the device storage.
 */
public class RecordsStorage {

    /**
     * Deletes the record's file off the main thread; the result (true when the file is gone)
     * arrives on the main thread.
     */
    public static Single<Boolean> deleteRecord(Record record) {
        return Single.fromCallable(() -> new File(record.filePath).delete())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
