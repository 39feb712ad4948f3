/*
 * When a OneSignal notification is opened, this brings MainActivity forward with the payload's
 * link as an extra. Any failure while reading the payload or starting the activity is only logged.
 */
package app.chat.notification;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import android.content.Intent;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.MainActivity;

import timber.log.Timber;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        try {
            String link = result.notification.payload.additionalData.optString("link");
            Intent intent = new Intent(App.appContext, MainActivity.class);
            intent.putExtra("link", link);
            // NEW_TASK is needed because the activity is started from the application context, and
            // REORDER_TO_FRONT reuses an existing MainActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }
}
