package com.evroren.recradio.data.model.cities;

import app.ui.cities.NamedItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A city the user can pick. Kept in the city table; order is the table's own key.
 */
public class City implements NamedItem, Serializable {
    @SerializedName("id")
    public int id;
    @Expose
    public long order;
    @SerializedName("name")
    public String name;

    public City() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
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
        if (o == null || City.class != o.getClass()) return false;
        City city = (City) o;
        return id == city.id && Objects.equals(name, city.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
