// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login/-core), not on the build
// path here: only the members the app calls. Facebook sign-in is not rebuilt: FacebookActivity
// answers at once, cancelled, unless a test has set a result with LoginManager.setLoginResultForTest.
package com.facebook;

public class AccessToken {
    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String accessToken, String applicationId, String userId) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }
}
