package app.chat.notification;

import a.i.i1;
import a.i.p0;
import a.i.s0;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evroren.recradio.App;

public class NotificationReceivedHandler implements i1.o_2 {
    @Override
    public void a(p0 result) {
        s0 notif = result.a;
        // Only payloads whose "type" is "message" are rebroadcast. A missing payload object or
        // type fails this check.
        if (notif != null && TextUtils.equals(notif.f != null ? notif.f.optString("type") : null, "message")) {
            Context context = App.appContext;
            Intent intent = new Intent();
            intent.setAction("one_signal_message_notification_action");
            intent.putExtra("extra_title", notif.d);
            intent.putExtra("body_title", notif.e);
            // The extra keys here match the ones MessageNotificationReceiver reads.
            context.sendOrderedBroadcast(intent, null);
        }
    }
}
