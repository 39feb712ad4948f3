package app.chat.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.i.e.h_2;
import c.i.e.i_2;
import c.i.e.n_2;

import com.evroren.recradio.black.R;
import com.evroren.recradio.chat.ChatActivity;

public final class MessageNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        n_2 notificationManagerCompat = new n_2(context);
        // Tapping opens the chat. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
        // for every message.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, ChatActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        i_2 notificationBuilder = new i_2(context, "message_channel_id");
        notificationBuilder.N.icon = R.drawable.ic_radio_record_notification;
        // These extra keys must match the ones NotificationReceivedHandler puts on the broadcast.
        notificationBuilder.b(intent.getStringExtra("extra_title"));
        notificationBuilder.a(new h_2());
        notificationBuilder.a(intent.getStringExtra("body_title"));
        notificationBuilder.f = contentIntent;
        notificationBuilder.A = Notification.CATEGORY_MESSAGE;
        notificationBuilder.l = 1;
        notificationBuilder.a(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        notificationBuilder.a(Notification.FLAG_AUTO_CANCEL, true);
        notificationManagerCompat.a(100, notificationBuilder.a());
    }
}
