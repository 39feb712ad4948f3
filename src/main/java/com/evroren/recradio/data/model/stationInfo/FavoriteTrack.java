/*
 * Extends Track with a sync status for favorites, stored as the enum's name string and defaulting
 * to NONE. It can be built by copying a Track or the Track inside a MetaTrack. getSyncStatusEnum
 * turns the string back into the enum and falls back to NONE on any failure.
 */
package com.evroren.recradio.data.model.stationInfo;

import com.google.gson.annotations.Expose;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.meta.MetaTrack;

import java.util.Objects;

import app.logging.ErrorReporter;

public class FavoriteTrack extends Track {
    @Expose
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoriteTrack() {
    }

    /**
     * Copies the ten listed Track fields; noFav and order are not copied and keep whatever a new
     * Track starts with, and syncStatus keeps its NONE default.
     */
    public FavoriteTrack(Track track) {
        this.id = track.id;
        this.artist = track.artist;
        this.song = track.song;
        this.time = track.time;
        this.service = track.service;
        this.itunesUrl = track.itunesUrl;
        this.listenUrl = track.listenUrl;
        this.trackPrice = track.trackPrice;
        this.image100 = track.image100;
        this.image600 = track.image600;
    }

    public FavoriteTrack(MetaTrack metaTrack) {
        // Delegates to the Track constructor with metaTrack.getTrack(), so a null MetaTrack or a
        // null Track inside it fails there.
        this(metaTrack.getTrack());
    }

    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        try {
            // valueOf throws for null or for a name that matches no constant; the error is
            // reported and NONE is returned, so callers always get a usable value.
            return FavoriteSyncStatusEnum.valueOf(syncStatus);
        } catch (Throwable ex) {
            ErrorReporter.instance.report(ex);
            return FavoriteSyncStatusEnum.NONE;
        }
    }

    public void setSyncStatusEnum(FavoriteSyncStatusEnum syncStatus) {
        this.syncStatus = syncStatus.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets subclasses of FavoriteTrack compare equal. Equality covers id,
        // time, the string fields and syncStatus, but not noFav or order.
        if (!(o instanceof FavoriteTrack)) return false;
        FavoriteTrack that = (FavoriteTrack) o;
        return id == that.id &&
                time == that.time &&
                Objects.equals(artist, that.artist) &&
                Objects.equals(song, that.song) &&
                Objects.equals(service, that.service) &&
                Objects.equals(itunesUrl, that.itunesUrl) &&
                Objects.equals(listenUrl, that.listenUrl) &&
                Objects.equals(trackPrice, that.trackPrice) &&
                Objects.equals(image100, that.image100) &&
                Objects.equals(image600, that.image600) &&
                Objects.equals(syncStatus, that.syncStatus);
    }

    @Override
    public boolean isSamePlayItem(BasePlaylistUnit that) {
        if (this == that) return true;
        // Unlike equals, this needs the exact class and compares only id, so one track with
        // different sync status or images is still the same play item.
        if (that == null || FavoriteTrack.class != that.getClass()) return false;
        FavoriteTrack track = (FavoriteTrack) that;
        return Objects.equals(id, track.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, time, artist, time, service, itunesUrl, listenUrl, trackPrice, image100, image600, syncStatus);
    }
}
