package com.evroren.recradio.data.model.banners;

import com.google.gson.annotations.SerializedName;

/**
 * A promo banner: picture, optional caption and the link it opens.
 */
public class Banner {
    @SerializedName("id")
    public long id;
    @SerializedName("image")
    public String image;
    @SerializedName("link")
    public String link;
    @SerializedName("text")
    public String text;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }
}
