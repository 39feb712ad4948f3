package app.main.deeplink;

import a.f.a.b.k.e_2;
import a.f.b.g.b_2;
import a.f.b.g.d.a_2;

import android.net.Uri;

import com.evroren.recradio.activity.main.MainActivity;

public class DynamicLinkSuccessListener implements e_2 {

    public final MainActivity activity;

    public DynamicLinkSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result, a null a, or a null b each ends here without routing.
        b_2 linkData = (b_2) result;
        a_2 deepLink = linkData != null ? linkData.a : null;
        Uri parsedDeepLink = deepLink != null && deepLink.b != null
                ? Uri.parse(deepLink.b)
                : null;
        if (parsedDeepLink != null) {
            // Assumes the activity's presenter is a DeepLinkRouter; otherwise this throws
            // ClassCastException.
            DeepLinkRouter deepLinkRouter = (DeepLinkRouter) MainActivity.getPresenterCopy(activity);
            deepLinkRouter.handleDeepLink(parsedDeepLink);
        }
    }
}
