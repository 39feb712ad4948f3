/*
 * Decides whether enough time has passed since the last ad to show another. It compares the stored
 * last-ad time with the preroll interval. The last-ad time is written through AdTimerListener when
 * an ad completes.
 */
package app.advertising;

import com.evroren.recradio.App;

import java.util.concurrent.TimeUnit;

public class AdTimer {
    public AdTimer(AdTimerListener listener) {
        // Registers a listener that saves the current time whenever the manager reports a
        // completed ad.
        AdManager.InstanceHolder.instance.addListener(new AdTimerListener(this));
    }

    public static class Companion {
        public static final AdTimer instance = new AdTimer(null);
    }

    public boolean canShowAd() {
        long interval = AdPrefs.Companion.
                getPrefs(App.appContext).
                getLong(AdPrefs.getAD_PREFS_PREROLL_INTERVAL(),
                        TimeUnit.SECONDS.toMillis(30));
        // With an interval of 30000 and a last ad at 1000, a time of 25000 gives a gap of 24000,
        // which returns false. If no time was ever saved, the default of 0 makes the check pass.
        return System.currentTimeMillis() -
                AdPrefs.Companion.
                        getPrefs(App.appContext).
                        getLong(AdPrefs.getAD_PREFS_LAST_AD_TIME(), 0) >= interval;
    }

    public final void saveLastAdTime() {
        AdPrefs.Companion.saveLastAdTime(App.appContext, System.currentTimeMillis());
    }
}
