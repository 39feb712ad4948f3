/*
 * Filters received OneSignal notifications. For payloads whose additional data has type "message",
 * it rebroadcasts the title and body as an ordered broadcast limited to this app's package.
 */
package app.chat.notification;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evroren.recradio.App;

public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    @Override
    public void notificationReceived(OSNotification result) {
        OSNotificationPayload notif = result.payload;
        // TextUtils.equals accepts the null produced when additionalData is absent, so such
        // payloads are simply ignored.
        if (notif != null && TextUtils.equals(notif.additionalData != null ? notif.additionalData.optString("type") : null, "message")) {
            Context context = App.appContext;
            Intent intent = new Intent();
            intent.setAction("one_signal_message_notification_action");
            intent.setPackage(context.getPackageName());
            intent.putExtra("extra_title", notif.title);
            intent.putExtra("body_title", notif.body);
            context.sendOrderedBroadcast(intent, null);
        }
    }
}
