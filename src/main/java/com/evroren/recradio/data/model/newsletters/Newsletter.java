package com.evroren.recradio.data.model.newsletters;

import com.google.gson.annotations.SerializedName;

/**
 * A news item; createdAt is the publication time in seconds since the epoch.
 */
public class Newsletter {
    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("picture")
    public String picture;
    @SerializedName("link")
    public String link;
    @SerializedName("created_at")
    public int createdAt;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public int getCreatedAt() {
        return createdAt;
    }
}
