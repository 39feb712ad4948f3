/*
 * Listens for push subscription changes; when the new state carries a user id, stores it as the
 * player id in preferences and asks the App to refresh its token.
 */
package app.holder;

import android.text.TextUtils;

import app.chat.util.PrefKeys;

import com.evroren.recradio.App;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;

public final class AppHolder implements OSSubscriptionObserver {
    private final App app;

    public AppHolder(App app) {
        this.app = app;
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        String userId = stateChanges.getTo().getUserId();
        // Null or empty ids are ignored, leaving any previously stored player id as it is.
        if (!TextUtils.isEmpty(userId)) {
            PrefKeys.Companion.setPlayerId(app, userId);
            app.refreshToken();
        }
    }
}
