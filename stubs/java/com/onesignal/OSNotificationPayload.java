// Stand-in for com.onesignal.OSNotificationPayload (OneSignal 3.x push SDK).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;
}
