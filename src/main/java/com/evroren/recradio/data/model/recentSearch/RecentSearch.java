/*
 * Holds one saved search phrase with a numeric id and can be serialized with Java serialization.
 * getText trims on every read, but the stored text stays untrimmed.
 */
package com.evroren.recradio.data.model.recentSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class RecentSearch implements Serializable {

    @Expose
    public int id;
    @SerializedName("text")
    public String text = "";

    public RecentSearch() {
    }

    public RecentSearch(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }

    /**
     * Trimming here does not change the field, so equals below still sees the raw text: " jazz"
     * and "jazz" give the same getText but are not equal.
     */
    public String getText() {
        return text.trim();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RecentSearch.class != o.getClass()) return false;
        RecentSearch searchHistory = (RecentSearch) o;
        // Both id and text must match, so the same phrase saved under two ids counts as two
        // entries.
        return id == searchHistory.id &&
                Objects.equals(text, searchHistory.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, text);
    }

}
