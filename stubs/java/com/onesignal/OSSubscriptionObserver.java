// Stand-in for com.onesignal.OSSubscriptionObserver (OneSignal 3.x push SDK).
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
