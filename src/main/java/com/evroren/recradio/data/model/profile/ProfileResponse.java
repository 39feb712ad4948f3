/*
 * Gson model for a profile reply: the JSON "result" object is read into user, which getUser
 * returns as is, possibly null.
 */
package com.evroren.recradio.data.model.profile;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.user.User;

public class ProfileResponse {
    @SerializedName("result")
    public User user;

    public User getUser() {
        return user;
    }
}
