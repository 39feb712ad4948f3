/*
 * Holds the preference keys for ad settings and opens the preferences file named after the app
 * package. Its companion also records the time of the last ad.
 */
package app.advertising;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdPrefs {

    public static final String getAD_PREFS_FIRST_MIDROLL_INTERVAL() {
        return "first_midroll_interval_pref";
    }

    public static final String getAD_PREFS_LAST_AD_TIME() {
        return "last_ad_time_pref";
    }

    public static final String getAD_PREFS_OTHER_MIDROLL_INTERVAL() {
        return "other_midroll_interval_pref";
    }

    public static final String getAD_PREFS_PREROLL_INTERVAL() {
        return "preroll_interval_pref";
    }

    public static final String getAD_PREFS_SHOW_ADS() {
        return "show_ads_pref";
    }

    public static final String getAD_PREFS_SHOW_DTFM() {
        return "show_dtfm_pref";
    }

    public static final String getAD_PREFS_SHOW_MIDROLL() {
        return "show_midroll_pref";
    }

    public static final String getAD_PREFS_SHOW_PREROLL() {
        return "show_preroll_pref";
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final SharedPreferences getPrefs(Context context) {
            // 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences(context.getPackageName(), 0);
        }

        public final void saveLastAdTime(Context context, long millis) {
            // A null context ends in an exception and nothing is written.
            if (context != null) {
                SharedPreferences.Editor edit = getPrefs(context).edit();
                edit.putLong(AdPrefs.getAD_PREFS_LAST_AD_TIME(), millis).apply();
            } else {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
        }
    }
}
