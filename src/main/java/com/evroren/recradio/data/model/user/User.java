/*
 * Carries the profile fields Gson reads from the "user" JSON object, each under the key in its
 * SerializedName annotation. Most fields have only getters. The premium flag, the premium type and
 * the two social-connection flags also have setters, so those four can be changed after parsing.
 * Equality and the hash cover all eleven fields, including the nested City, whose own equals
 * decides that part.
 */
package com.evroren.recradio.data.model.user;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.cities.City;

import java.io.Serializable;
import java.util.Objects;

/**
 * The signed-in user's profile. Serializable because the Session that holds it is.
 */
public class User implements Serializable {
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("email")
    public String email;
    @SerializedName("avatar")
    public String avatar;
    /**
     * A nested object parsed from the "city" key; equals below compares it with City's own equals.
     */
    @SerializedName("city")
    public City city;
    /**
     * Primitive flags stay false when their key is absent from the JSON, so a missing "premium"
     * reads as not premium.
     */
    @SerializedName("premium")
    public boolean premium;
    /**
     * Set and read independently of premium; nothing here keeps the two in step.
     */
    @SerializedName("premium_type")
    public String premiumType;
    @SerializedName("push_promo")
    public boolean pushPromo;
    @SerializedName("push_music")
    public boolean pushMusic;
    @SerializedName("connected_to_fb")
    public boolean connectedToFb;
    @SerializedName("connected_to_vk")
    public boolean connectedToVk;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public City getCity() {
        return city;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public boolean isPushPromo() {
        return pushPromo;
    }

    public boolean isPushMusic() {
        return pushMusic;
    }

    public boolean isConnectedToFb() {
        return connectedToFb;
    }

    public void setConnectedToFb(boolean connectedToFb) {
        this.connectedToFb = connectedToFb;
    }

    public boolean isConnectedToVk() {
        return connectedToVk;
    }

    public void setConnectedToVk(boolean connectedToVk) {
        this.connectedToVk = connectedToVk;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || User.class != o.getClass()) return false;
        User user = (User) o;
        // The primitive flags are compared first with ==, then the object fields with
        // Objects.equals, which treats two nulls as equal; two users that differ only in pushMusic
        // are unequal.
        return premium == user.premium &&
                pushPromo == user.pushPromo &&
                pushMusic == user.pushMusic &&
                connectedToFb == user.connectedToFb &&
                connectedToVk == user.connectedToVk &&
                Objects.equals(firstname, user.firstname) &&
                Objects.equals(lastname, user.lastname) &&
                Objects.equals(email, user.email) &&
                Objects.equals(avatar, user.avatar) &&
                Objects.equals(city, user.city) &&
                Objects.equals(premiumType, user.premiumType);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal users share a hash code;
        // Objects.hash boxes the booleans.
        return Objects.hash(firstname, lastname, email, avatar, city, premium, premiumType,
                pushPromo, pushMusic, connectedToFb, connectedToVk);
    }
}
