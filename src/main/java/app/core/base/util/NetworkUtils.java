package app.core.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Type of the active network connection.
 */
public final class NetworkUtils {
    public static final int NONE = -1;
    public static final int WIFI = ConnectivityManager.TYPE_WIFI;

    private NetworkUtils() {
    }

    /**
     * The ConnectivityManager type of the connected active network, or NONE.
     */
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : NONE;
    }
}
