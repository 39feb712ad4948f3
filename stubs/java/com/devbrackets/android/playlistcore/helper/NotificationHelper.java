// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.devbrackets.android.playlistcore.service.BasePlaylistService;

/** Builds and shows the playback notification with previous / play-pause / next / stop actions. */
public class NotificationHelper {
    protected final Context context;
    protected final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The builder the notification starts from; subclasses may put it on a channel. */
    protected NotificationCompat.Builder createBuilder() {
        return new NotificationCompat.Builder(context);
    }

    public Notification getNotification(PendingIntent contentIntent, Class<? extends Service> serviceClass,
                                        int smallIcon, Bitmap largeIcon, String title, String text,
                                        boolean playing, boolean hasPrevious, boolean hasNext) {
        NotificationCompat.Builder builder = createBuilder()
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing(playing)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(action(serviceClass, BasePlaylistService.ACTION_STOP, 4));
        if (hasPrevious) {
            builder.addAction(android.R.drawable.ic_media_previous, "Previous",
                    action(serviceClass, BasePlaylistService.ACTION_PREVIOUS, 1));
        }
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                playing ? "Pause" : "Play", action(serviceClass, BasePlaylistService.ACTION_PLAY_PAUSE, 2));
        if (hasNext) {
            builder.addAction(android.R.drawable.ic_media_next, "Next",
                    action(serviceClass, BasePlaylistService.ACTION_NEXT, 3));
        }
        return builder.build();
    }

    protected PendingIntent action(Class<? extends Service> serviceClass, String action, int requestCode) {
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void notify(int id, Notification notification) {
        if (notificationManager != null) {
            notificationManager.notify(id, notification);
        }
    }

    public void dismiss(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }
}
