/*
 * Gson model of an auth reply holding a device code and user data; getUserResult substitutes a new
 * UserResult when result is absent, while getDeviceCode can return null.
 */
package com.evroren.recradio.data.model.auth;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.user.UserResult;

public class AuthResponse {

    @SerializedName("device_code")
    public String deviceCode;
    @SerializedName("result")
    public UserResult userResult;

    public String getDeviceCode() {
        return deviceCode;
    }

    public UserResult getUserResult() {
        return userResult == null ? new UserResult() : userResult;
    }

}
