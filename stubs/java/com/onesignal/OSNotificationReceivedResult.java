// Stand-in for com.onesignal.OSNotificationReceivedResult (OneSignal 3.x push SDK).
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
}
