/*
 * Gson wrapper for a banner list under result; getBanners returns a new empty list instead of
 * null.
 */
package com.evroren.recradio.data.model.banners;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannersResponse {

    @SerializedName("result")
    public List<Banner> banners;

    public List<Banner> getBanners() {
        return banners == null ? new ArrayList<>() : banners;
    }

}
