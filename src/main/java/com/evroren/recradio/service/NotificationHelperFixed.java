package com.evroren.recradio.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.devbrackets.android.playlistcore.helper.NotificationHelper;

/**
 * Creates the app's notification channels (Android 8+). An important channel alerts the user;
 * the other one stays silent. As the playback notification helper it puts the player
 * notification on the "channel_radio" channel.
 */
public final class NotificationHelperFixed extends NotificationHelper {

    public NotificationHelperFixed(Context context) {
        super(context);
    }

    @Override
    protected NotificationCompat.Builder createBuilder() {
        return new NotificationCompat.Builder(context, "channel_radio");
    }

    public static void createNotificationChannel(Context context, String name, String id, boolean important) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, name,
                important ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }
}
