/*
 * Gson wrapper for advertising settings under result; a missing result yields a fresh
 * AdvertisementData with zero fields.
 */
package com.evroren.recradio.data.model.advertisement;

import com.google.gson.annotations.SerializedName;

public class AdvertisementResponse {

    @SerializedName("result")
    public AdvertisementData advertisementData;

    public AdvertisementData getAdvertisementData() {
        return advertisementData == null ? new AdvertisementData() : advertisementData;
    }
}
