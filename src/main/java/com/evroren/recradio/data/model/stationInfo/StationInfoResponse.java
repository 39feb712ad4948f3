/*
 * Gson model for a station info reply; getResult creates and stores an empty StationInfoResult
 * when "result" is missing, so getHistory and getTop work on any reply.
 */
package com.evroren.recradio.data.model.stationInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationInfoResponse {
	@SerializedName("result")
	public StationInfoResult result;

	public List<Track> getHistory() {
		return getResult().getHistory();
	}

	public StationInfoResult getResult() {
		if (result == null) {
			result = new StationInfoResult();
		}
		return result;
	}

	public List<Track> getTop() {
		return getResult().getTop();
	}
}
