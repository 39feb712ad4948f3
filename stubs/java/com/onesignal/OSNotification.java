// Stand-in for com.onesignal.OSNotification (OneSignal 3.x push SDK).
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
