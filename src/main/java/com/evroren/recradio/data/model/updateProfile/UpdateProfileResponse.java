/*
 * Maps the profile-change answer, whose "result" object holds a "user" object. When no result
 * arrived, the outer getter returns a fresh empty result whose user is null, so callers only need
 * to check the user.
 */
package com.evroren.recradio.data.model.updateProfile;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.user.User;

/**
 * Server answer to a profile change, carrying the user as stored now.
 */
public class UpdateProfileResponse {
    @SerializedName("result")
    public UpdateProfileResult updateProfileResult;

    public UpdateProfileResult getUpdateProfileResult() {
        return updateProfileResult == null ? new UpdateProfileResult() : updateProfileResult;
    }

    public static class UpdateProfileResult {
        @SerializedName("user")
        public User user;

        public User getUser() {
            return user;
        }
    }
}
