/*
 * Success callback for a pending dynamic link lookup that forwards the link to the main activity's
 * presenter.
 */
package app.main.deeplink;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import android.net.Uri;

import com.evroren.recradio.activity.main.MainActivity;

public class DynamicLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {

    public final MainActivity activity;

    public DynamicLinkSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData linkData) {
        // A null result or a result without a link ends here without routing.
        Uri parsedDeepLink = linkData != null ? linkData.getLink() : null;
        if (parsedDeepLink != null) {
            // The activity's presenter is cast to DeepLinkRouter, so it must be one or this throws
            // ClassCastException.
            DeepLinkRouter deepLinkRouter = (DeepLinkRouter) activity.presenter;
            deepLinkRouter.handleDeepLink(parsedDeepLink);
        }
    }
}
