/*
 * Holds a podcast subscription for the favorites sync, with its sync status kept as a string.
 */
package com.evroren.recradio.data.model.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

import java.util.Objects;

/**
 * A subscribed podcast id plus a sync status, stored as the enum's name string. The status
 * defaults to NONE in both constructors.
 */
public class FavoritePodcast {

    @SerializedName("id")
    public long id;
    @Expose
    public long order;
    /**
     * Holds FavoriteSyncStatusEnum names; setSyncStatusEnum is the way to set it from the enum.
     */
    @Expose
    public String syncStatus;

    public FavoritePodcast() {
        syncStatus = FavoriteSyncStatusEnum.NONE.toString();
    }

    public FavoritePodcast(long id) {
        this.id = id;
        syncStatus = FavoriteSyncStatusEnum.NONE.toString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSyncStatusEnum(FavoriteSyncStatusEnum syncStatusEnum) {
        // The enum does not override toString, so this stores the constant's name, e.g. "ADD".
        this.syncStatus = syncStatusEnum.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FavoritePodcast that = (FavoritePodcast) o;
        // Status is part of equality while order is not: id 7 with ADD and id 7 with NONE are
        // unequal.
        return id == that.id && Objects.equals(syncStatus, that.syncStatus);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects hash alike.
        return Objects.hash(id, syncStatus);
    }
}
