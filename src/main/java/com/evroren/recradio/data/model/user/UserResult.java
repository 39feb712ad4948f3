package com.evroren.recradio.data.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The "result" of a login or registration answer: the signed-in user.
 */
public class UserResult {
    @SerializedName("user")
    public User user;

    public User getUser() {
        return user;
    }
}
