/*
 * Login types that Gson reads and writes by the names in their annotations; each constant's value
 * equals that name, so toString yields the same string.
 */
package com.evroren.recradio.data.model.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum AuthTypeEnum implements Serializable {
    @SerializedName("vk")
    VK("vk"),
    @SerializedName("fb")
    FB("fb"),
    @SerializedName("email")
    EMAIL("email");

    public String value;

    AuthTypeEnum() {
    }

    AuthTypeEnum(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
