/*
 * Android view model over one SkuRepositoryImpl built from the application. getSkus returns the
 * repository's LiveData field, the same object on each call, and the view model offers no way to
 * write.
 */
package app.skus;

import app.core.marker.Sortable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.skuData.SkuData;

import java.util.List;

public class SkuViewModel extends AndroidViewModel implements Sortable {
    public SkuRepositoryImpl repository;

    public SkuViewModel(Application application) {
        super(application);
        repository = new SkuRepositoryImpl(application);
    }

    public LiveData<List<SkuData>> getSkus() {
        return repository.skus;
    }
}
