package com.evroren.recradio.data.model.favorites;

/**
 * Sync state of a favorite row. The name is stored in the syncStatus column and read back with
 * valueOf, so toString() must stay the constant's name.
 */
public enum FavoriteSyncStatusEnum {
    NONE,
    ADD,
    REMOVE
}
