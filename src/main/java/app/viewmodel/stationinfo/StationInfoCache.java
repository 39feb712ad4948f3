package app.viewmodel.stationinfo;

import c.o.p;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;

/**
 * One instance per process, so StationInfoViewModel instances share its live data.
 */
public class StationInfoCache {
    public final p<StationInfoResponse> stationInfo = new p<>();

    public static class InstanceHolder {
        public static final StationInfoCache instance = new StationInfoCache();
    }
}
