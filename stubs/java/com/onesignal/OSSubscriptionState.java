// Stand-in for com.onesignal.OSSubscriptionState (OneSignal 3.x push SDK).
package com.onesignal;

public class OSSubscriptionState {
    String userId;

    public String getUserId() {
        return userId;
    }
}
