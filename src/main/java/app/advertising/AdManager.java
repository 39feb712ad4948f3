/*
 * Keeps one shared ad coordinator that loads remote ad settings, stores them in shared preferences
 * and then creates the ad provider. fetchAdSettings runs the request on an IO thread, writes each
 * setting on the main thread, and calls initProvider whether the request succeeds or fails.
 * initProvider links the provider to the manager through a ManagerListener. AdEventSource then
 * uses that link to update isPlaying and to notify every registered AdListener.
 */
package app.advertising;

import app.advertising.state.AdEventListener;
import app.advertising.state.AdEventSource;
import app.advertising.state.AdState;
import app.ads.instreamatic.InstreamAdProvider;
import app.data.remote.AdvertisementRepository;

import android.content.Context;
import android.os.Handler;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.advertisement.AdvertisementData;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class AdManager {

    public Handler handler;
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and callbacks run in no fixed
     * order.
     */
    public Set<AdListener> listeners = new HashSet<>();
    public boolean initialized;
    /**
     * Set to true on STARTED and to false on COMPLETED, NONE or FAILED by
     * AdEventSource.dispatchEvent.
     */
    public boolean isPlaying;
    public AdEventSource provider;

    public AdManager() {
        AdType adType = AdType.STATION;
        // A no-argument Handler binds to the looper of the thread that first loads InstanceHolder.
        // AdEventSource.dispatchState posts state callbacks through it, so they run on that
        // thread.
        handler = new Handler();
    }

    public static class InstanceHolder {
        /**
         * The instance is built when InstanceHolder is first loaded, and the JVM runs that class
         * initialisation only once.
         */
        public static final AdManager instance = new AdManager();
    }

    public final void initProvider() {
        // If ads are disabled, initialized stays false, so a later call made after the show-ads
        // flag turns on can still create the provider.
        if (areAdsEnabled() && !initialized) {
            initialized = true;
            this.provider = new InstreamAdProvider(App.appContext);
            this.provider.listener = new ManagerListener(this);
        }
    }

    // Links a provider back to the manager so its events reach the manager's listeners.
    public static class ManagerListener implements AdEventListener {

        public AdManager manager;

        public ManagerListener(AdManager manager) {
            this.manager = manager;
        }
    }

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    public void dispatchState(AdState state, AdType adType) {
        for (AdListener listener : listeners) {
            listener.onStateChanged(state, adType);
        }
    }

    /**
     * AdEventSource.dispatchEvent calls one of the first five methods for each event, and
     * dispatchState leads to onStateChanged.
     */
    public interface AdListener {
        void onReady(AdType adType);

        void onStarted(AdType adType);

        void onCompleted(AdType adType);

        void onNone(AdType adType);

        void onFailed(AdType adType);

        void onStateChanged(AdState adState, AdType adType);
    }

    /**
     * The server sends flags as integers, so any nonzero value counts as true: 2 gives true and 0
     * gives false.
     */
    public final boolean toBoolean(int value) {
        return value != 0;
    }

    public void fetchAdSettings() {
        AdvertisementRepository.InstanceHolder.instance.getAdvertisement2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AdvertisementData advertisementData = response.getAdvertisementData();
                    Context context = App.appContext;
                    AdPrefs.Companion companion = AdPrefs.Companion;
                    // The server sends seconds, which are stored as milliseconds; for example, 30
                    // becomes 30000.
                    long firstMidrollInterval = TimeUnit.SECONDS.toMillis(advertisementData.getFirstMiddleroll());
                    // Each value gets its own edit and apply. apply updates the in-memory
                    // preferences at once, so areAdsEnabled sees the new flag when initProvider
                    // runs below.
                    companion.getPrefs(context).edit().putLong(AdPrefs.getAD_PREFS_FIRST_MIDROLL_INTERVAL(), firstMidrollInterval).apply();
                    long otherMidrollInterval = TimeUnit.SECONDS.toMillis(advertisementData.getOtherMiddlerolls());
                    companion.getPrefs(context).edit().putLong(AdPrefs.getAD_PREFS_OTHER_MIDROLL_INTERVAL(), otherMidrollInterval).apply();
                    long prerollInterval = TimeUnit.SECONDS.toMillis(advertisementData.getPrerollIntervals());
                    companion.getPrefs(context).edit().putLong(AdPrefs.getAD_PREFS_PREROLL_INTERVAL(), prerollInterval).apply();
                    boolean showAds = toBoolean(advertisementData.getShowAds());
                    companion.getPrefs(context).edit().putBoolean(AdPrefs.getAD_PREFS_SHOW_ADS(), showAds).apply();
                    boolean showDtfm = toBoolean(advertisementData.getShowDtfm());
                    companion.getPrefs(context).edit().putBoolean(AdPrefs.getAD_PREFS_SHOW_DTFM(), showDtfm).apply();
                    boolean showPreroll = toBoolean(advertisementData.getShowPreroll());
                    companion.getPrefs(context).edit().putBoolean(AdPrefs.getAD_PREFS_SHOW_PREROLL(), showPreroll).apply();
                    boolean showMidroll = toBoolean(advertisementData.getShowMidroll());
                    companion.getPrefs(context).edit().putBoolean(AdPrefs.getAD_PREFS_SHOW_MIDROLL(), showMidroll).apply();
                    // Runs only after every preference is written, so the provider is created
                    // according to the fetched show-ads flag.
                    initProvider();
                }, throwable -> {
                    Timber.e(throwable);
                    // On failure the provider is still set up, using whatever flags were stored
                    // earlier or the defaults.
                    initProvider();
                });
    }

    public boolean canShowAd() {
        // The first access builds the AdTimer, which registers its own listener with this manager.
        return AdTimer.Companion.instance.canShowAd();
    }

    public final boolean areAdsEnabled() {
        // Defaults to true, so ads are on until the server turns them off.
        return AdPrefs.Companion.getPrefs(App.appContext).getBoolean(AdPrefs.getAD_PREFS_SHOW_ADS(), true);
    }
}
