/*
 * Adds device and client headers to every outgoing request through an interceptor that the
 * BaseApiClient constructor registers. It also offers one shared instance for creating Retrofit
 * services. The user-agent text is built on the first request and cached in a field for later
 * requests.
 */
package app.network.api;

import app.util.AppUtils;
import app.playback2.DisplayUtils;
import app.viewmodel.session.SessionRepository;

import android.content.Context;
import android.os.Build;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.session.Session;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppApiClient extends BaseApiClient {

    public String userAgent = null;

    public Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();

        Session session = SessionRepository.InstanceHolder.instance.getSession();
        if (session != null) {
            // Sent only when a session exists; without a session the request carries no device
            // code.
            requestBuilder.addHeader("X-Device-Code", session.getDeviceCode());
        }

        requestBuilder.addHeader("X-Device-Id", AppUtils.getUuid());

        // Built once: display size, model and locale are read on the first request, and later
        // changes do not alter the cached text.
        if (userAgent == null) {
            Context context = App.appContext;
            // Must run before the format call, which reads realShortSidePx.
            DisplayUtils.loadRealSize(context);

            userAgent = String.format(Locale.US,
                    "StationApp/%s (%s; %s/%s; %s; %dx%d)",
                    "4.1.6",
                    Build.MODEL,
                    "android",
                    Build.VERSION.RELEASE,
                    Locale.getDefault().toString(),
                    DisplayUtils.realShortSidePx.intValue(),
                    DisplayUtils.getRealLongSide(context)
            );
        }
        requestBuilder.addHeader("user-agent", userAgent);

        // Passes the rebuilt request on down the chain; the original request object is left
        // unchanged.
        return chain.proceed(requestBuilder.build());
    }

    public static <T> T createApi(Class<T> clazz) {
        // Each call goes through createService, which builds a new OkHttp client and Retrofit
        // instance.
        return AppApiClientHolder.instance.createService(clazz);
    }

    public static class AppApiClientHolder {
        public static final AppApiClient instance = new AppApiClient();
    }
}
