// Stand-in for com.onesignal.OSSubscriptionStateChanges (OneSignal 3.x push SDK).
package com.onesignal;

public class OSSubscriptionStateChanges {
    OSSubscriptionState to = new OSSubscriptionState();

    public OSSubscriptionState getTo() {
        return to;
    }
}
