/*
 * Holds one ticket entry as Gson fills it from the server's JSON, each field read from the key
 * named in its SerializedName annotation. The no-argument constructor gives Gson an empty object
 * to fill, and the accessors read and replace the string fields. Equality and the hash take every
 * field, so two entries match only when all their values agree.
 */
package com.evroren.recradio.data.model.tickets;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An event with its ticket link, kept in the ticket table.
 */
public class Ticket {
    /**
     * The server-side id; unlike the other fields it has no accessor here and is read or set
     * directly.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("city")
    public String city;
    @SerializedName("button")
    public String button;
    /**
     * Target of the button, kept apart from link; both the JSON key and the accessor names keep
     * the underscore.
     */
    @SerializedName("button_link")
    public String button_link;
    @SerializedName("date")
    public String date;
    @SerializedName("month")
    public String month;
    @SerializedName("image")
    public String image;
    @SerializedName("link")
    public String link;

    public Ticket() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getButton_link() {
        return button_link;
    }

    public void setButton_link(String button_link) {
        this.button_link = button_link;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Ticket.class != o.getClass()) return false;
        Ticket ticket = (Ticket) o;
        // All nine fields take part, and strings are compared with Objects.equals, so two nulls
        // count as equal; two tickets with the same id but a different city are unequal.
        return id == ticket.id &&
                Objects.equals(name, ticket.name) &&
                Objects.equals(city, ticket.city) &&
                Objects.equals(button, ticket.button) &&
                Objects.equals(button_link, ticket.button_link) &&
                Objects.equals(date, ticket.date) &&
                Objects.equals(month, ticket.month) &&
                Objects.equals(image, ticket.image) &&
                Objects.equals(link, ticket.link);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal tickets always share a hash
        // code and work as keys in hash-based collections.
        return Objects.hash(id, name, city, button, button_link, date, month, image, link);
    }
}
