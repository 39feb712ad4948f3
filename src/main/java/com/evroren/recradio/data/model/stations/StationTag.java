package com.evroren.recradio.data.model.stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A genre tag of stations. Kept in the stationTag table and, as JSON, in a station's tag column.
 */
public class StationTag {
    @SerializedName("id")
    public int id;
    @Expose
    public long order;
    @SerializedName("name")
    public String name;

    public StationTag() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * order is left out of equality and the hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || StationTag.class != o.getClass()) return false;
        StationTag that = (StationTag) o;
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
