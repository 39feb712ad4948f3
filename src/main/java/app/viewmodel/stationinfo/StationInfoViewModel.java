/*
 * Publishes and exposes station info through the shared StationInfoCache LiveData.
 */
package app.viewmodel.stationinfo;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;

public class StationInfoViewModel extends AndroidViewModel {
    public final MutableLiveData<StationInfoResponse> stationInfoData;

    public StationInfoViewModel(Application application) {
        super(application);

        // Points at the cache's LiveData rather than owning one, so a value set through any
        // instance is seen by all.
        this.stationInfoData = StationInfoCache.InstanceHolder.instance.stationInfo;
    }

    /**
     * postValue allows calls from background threads, and observers receive the value on the main
     * thread.
     */
    public void setStationInfo(final StationInfoResponse data) {
        stationInfoData.postValue(data);
    }

    public LiveData<StationInfoResponse> getStationInfo() {
        return stationInfoData;
    }
}
