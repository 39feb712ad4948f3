/*
 * Builds and posts a chat message notification from the title and body extras. These are the same
 * keys that NotificationReceivedHandler puts into its broadcast. Tapping the notification opens
 * ChatActivity and dismisses it.
 */
package app.chat.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evroren.recradio.black.R;
import com.evroren.recradio.chat.ChatActivity;

public final class MessageNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for ChatActivity and
        // updates it, rather than creating a new one for each message.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, ChatActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "message_channel_id");
        notificationBuilder.setSmallIcon(R.drawable.ic_radio_record_notification);
        notificationBuilder.setContentTitle(intent.getStringExtra("extra_title"));
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle());
        notificationBuilder.setContentText(intent.getStringExtra("body_title"));
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setCategory(Notification.CATEGORY_MESSAGE);
        // Priority 1 is NotificationCompat's high level.
        notificationBuilder.setPriority(1);
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        notificationBuilder.setAutoCancel(true);
        // The fixed id 100 makes each new message replace the previous notification instead of
        // stacking.
        notificationManagerCompat.notify(100, notificationBuilder.build());
    }
}
