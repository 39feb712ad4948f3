/*
 * Holds a favorite station's id, sort order and sync state, keeping the state as the enum
 * constant's name in a string so it serializes as text.
 */
package com.evroren.recradio.data.model.stations;

import timber.log.Timber;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

import java.util.Objects;

public class FavoriteStation {

    @SerializedName("id")
    public long id;
    @Expose
    public long order;
    @Expose
    public String syncStatus;

    public FavoriteStation(long id) {
        this.id = id;
        syncStatus = FavoriteSyncStatusEnum.NONE.toString();
    }

    public FavoriteStation() {
        syncStatus = FavoriteSyncStatusEnum.NONE.toString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Turns the stored name back into the enum; a null or unknown name throws inside valueOf,
     * which is logged and answered with NONE.
     */
    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        try {
            return FavoriteSyncStatusEnum.valueOf(syncStatus);
        } catch (Throwable throwable) {
            Timber.e(throwable);
            return FavoriteSyncStatusEnum.NONE;
        }
    }

    public void setSyncStatusEnum(FavoriteSyncStatusEnum syncStatusEnum) {
        this.syncStatus = syncStatusEnum.toString();
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (this == anotherObject) return true;
        if (anotherObject == null || getClass() != anotherObject.getClass()) return false;
        FavoriteStation that = (FavoriteStation) anotherObject;
        // order is left out, so stations that differ only in order are equal and hash alike.
        return id == that.id && Objects.equals(syncStatus, that.syncStatus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, syncStatus);
    }
}
