/*
 * Wraps a station's current track for the favorites feature. Every Favoritable call is passed on
 * to the track.
 */
package com.evroren.recradio.data.model.meta;

import app.favorite.Favoritable;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.stationInfo.Track;

/**
 * The track now playing on one station. Its favorite state is that of the track.
 */
public class MetaTrack implements Favoritable {
    @SerializedName("id")
    public long id;
    @SerializedName("track")
    public Track track;

    public long getId() {
        return id;
    }

    public Track getTrack() {
        return track;
    }

    @Override
    public boolean isFavoritable() {
        // Both checks report false when the server sent no track.
        return track != null && track.isFavoritable();
    }

    @Override
    public boolean isFavorite() {
        return track != null && track.isFavorite();
    }

    @Override
    public void setFavorite(boolean favorite) {
        // Unlike the two checks above, this and getAddText call the track directly, so they need a
        // non-null track.
        track.setFavorite(favorite);
    }

    @Override
    public String getAddText(Context context) {
        return track.getAddText(context);
    }
}
