package app.viewmodel.stationinfo;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.o.p;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;

public class StationInfoViewModel extends c.o.a_2 {
    public final p<StationInfoResponse> stationInfoData;

    public StationInfoViewModel(Application application) {
        super(application);

        // Points at the cached field instead of owning data, so a set here is visible to every
        // other StationInfoViewModel.
        this.stationInfoData = StationInfoCache.InstanceHolder.instance.stationInfo;
    }

    public void setStationInfo(final StationInfoResponse data) {
        stationInfoData.a(data);
    }

    public LiveData<StationInfoResponse> getStationInfo() {
        return stationInfoData;
    }
}
