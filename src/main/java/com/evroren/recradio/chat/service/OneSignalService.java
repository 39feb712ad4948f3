/*
 * Filters incoming OneSignal notifications by reading the type key from the payload's additional
 * data.
 */
package com.evroren.recradio.chat.service;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OneSignalService extends NotificationExtenderService {

    // True only for notifications whose extra data has type "message"
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");

        OSNotificationPayload payload = notification.payload;
        String type = null;
        if(payload != null) {
            JSONObject f = payload.additionalData;
            if (f != null)
                type = f.optString("type");
        }

        // A missing payload, missing extra data or an absent type key leaves type null or
        // different from "message", so the result is false.
        boolean isValid = (type != null) && type.equals("message");
        return isValid;
    }
}
