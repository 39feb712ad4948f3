package com.evroren.recradio.data.model.podcast;

import com.google.gson.annotations.Expose;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

/**
 * A podcast episode in the favorites list, with its sync state kept as the enum constant's name
 * string.
 */
public class FavoritePodcastTrack extends PodcastTrack {
    @Expose
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoritePodcastTrack() {
    }

    /**
     * Copies the episode's fields; order and noFav keep their defaults, syncStatus starts as NONE.
     */
    public FavoritePodcastTrack(PodcastTrack track) {
        this.id = track.id;
        this.podcastId = track.podcastId;
        this.artist = track.artist;
        this.song = track.song;
        this.image100 = track.image100;
        this.image600 = track.image600;
        this.link = track.link;
    }

    public void setSyncStatusEnum(FavoriteSyncStatusEnum syncStatus) {
        this.syncStatus = syncStatus.toString();
    }

}
