/*
 * Process-wide holder for the latest station info, shared by all StationInfoViewModel instances
 * through its singleton.
 */
package app.viewmodel.stationinfo;

import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;

public class StationInfoCache {
    public final MutableLiveData<StationInfoResponse> stationInfo = new MutableLiveData<>();

    public static class InstanceHolder {
        public static final StationInfoCache instance = new StationInfoCache();
    }
}
