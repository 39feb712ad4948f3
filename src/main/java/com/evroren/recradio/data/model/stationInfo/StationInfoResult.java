/*
 * Gson model for a station's recent history and its popular tracks, the latter read from the JSON
 * key "popular" into top.
 */
package com.evroren.recradio.data.model.stationInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StationInfoResult {
	@SerializedName("history")
	public List<Track> history;
	@SerializedName("popular")
	public List<Track> top;

	/**
	 * A missing list yields a new empty ArrayList that is not stored, so items added to it are
	 * lost. A present list is returned as the same object.
	 */
	public List<Track> getHistory() {
		if (history == null) {
			return new ArrayList<>();
		} else {
			return history;
		}
	}

	public List<Track> getTop() {
		if (top == null) {
			return new ArrayList<>();
		} else {
			return top;
		}
	}
}
