/*
 * Marks a Track as an entry in a listening history. It adds no fields, only equality rules centred
 * on order, the position-like value carried with each entry. It can be built from a Track or from
 * the Track inside a MetaTrack.
 */
package com.evroren.recradio.data.model.stationInfo;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;

import java.util.Objects;

public class RecentlyListenedTrack extends Track {

    public RecentlyListenedTrack() {
    }

    /**
     * Copies the ten listed Track fields; order and noFav are not copied and keep whatever a new
     * Track starts with, so a caller that relies on order must set it afterwards.
     */
    public RecentlyListenedTrack(Track track) {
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

    public RecentlyListenedTrack(MetaTrack metaTrack) {
        // Delegates to the Track constructor with metaTrack.getTrack(); a null there fails in that
        // constructor.
        this(metaTrack.getTrack());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentlyListenedTrack)) return false;
        RecentlyListenedTrack that = (RecentlyListenedTrack) o;
        // order comes first and is part of equality, so the same song logged twice with different
        // order values gives two unequal entries.
        return order == that.order &&
                id == that.id &&
                time == that.time &&
                Objects.equals(artist, that.artist) &&
                Objects.equals(song, that.song) &&
                Objects.equals(service, that.service) &&
                Objects.equals(itunesUrl, that.itunesUrl) &&
                Objects.equals(listenUrl, that.listenUrl) &&
                Objects.equals(trackPrice, that.trackPrice) &&
                Objects.equals(image100, that.image100) &&
                Objects.equals(image600, that.image600);
    }

    @Override
    public boolean isSamePlayItem(BasePlaylistUnit that) {
        if (this == that) return true;
        // The exact class is required, and only order is compared, so two entries with the same id
        // but different order are different play items. Objects.equals boxes both longs before
        // comparing.
        if (that == null || RecentlyListenedTrack.class != that.getClass()) return false;
        Track track = (RecentlyListenedTrack) that;
        return Objects.equals(order, track.order);
    }

    @Override
    public int hashCode() {
        return Objects.hash(order, id, time, artist, time, service, itunesUrl, listenUrl, trackPrice, image100, image600);
    }
}
