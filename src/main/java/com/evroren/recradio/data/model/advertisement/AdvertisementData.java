/*
 * Gson model of advertising settings, each field filled from the JSON key in its annotation; keys
 * missing from the response leave the numeric fields at 0 and providers null.
 */
package com.evroren.recradio.data.model.advertisement;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public class AdvertisementData {

    /**
     * Show flags arrive as JSON integers and are kept as ints rather than booleans.
     */
    @SerializedName("show_preroll")
    public int showPreroll;
    @SerializedName("show_midroll")
    public int showMidroll;
    @SerializedName("first_middleroll")
    public long firstMiddleroll;
    @SerializedName("other_middlerolls")
    public long otherMiddlerolls;
    @SerializedName("preroll_intervals")
    public long prerollIntervals;
    @SerializedName("show_dtfm")
    public int showDtfm;
    @SerializedName("show_ads")
    public int showAds;
    @SerializedName("providers")
    public HashSet<String> providers;

    public int getShowPreroll() {
        return showPreroll;
    }

    public int getShowMidroll() {
        return showMidroll;
    }

    public long getFirstMiddleroll() {
        return firstMiddleroll;
    }

    public long getOtherMiddlerolls() {
        return otherMiddlerolls;
    }

    public long getPrerollIntervals() {
        return prerollIntervals;
    }

    public int getShowDtfm() {
        return showDtfm;
    }

    public int getShowAds() {
        return showAds;
    }

    /**
     * When providers is absent, a new empty set is returned on each call and never stored, so
     * adding to it does not change this object.
     */
    public HashSet<String> getProviders() {
        return providers == null ? new HashSet<>() : providers;
    }
}
