// Stand-in for com.onesignal.NotificationExtenderService (OneSignal 3.x push SDK): the app's
// subclass decides per received push whether the SDK should not show it itself (returns true).
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
