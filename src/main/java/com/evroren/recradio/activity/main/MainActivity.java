/*
 * The main screen hosts five tabs in a bottom navigation bar. It delegates tab fragment creation,
 * tab selection and incoming intents to the DeepLinkRouter presenter. The router calls back
 * through the MainView methods, which select a tab and then push content or open another screen.
 * Listeners for system bar changes and the play button holder are set up in onCreate and released
 * in onDestroy. On first launch it requests the RECORD_AUDIO permission before fetching ad
 * settings.
 */
package com.evroren.recradio.activity.main;

import app.advertising.AdManager;
import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.billing2.SubscriptionManager;
import app.main.deeplink.DeepLinkRouter;
import app.main.deeplink.DeepLinkRouterImpl;
import app.main.deeplink.DynamicLinkSuccessListener;
import app.main.deeplink.ExceptionListener;
import app.main.deeplink.MainView;
import app.playback2.SystemBarsUtils;
import app.timer2.PermissionRequest;
import app.util.AppUtils;
import app.webpage.fragment.WebPageFragment2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.util.yandex.LastShows;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class MainActivity extends BaseTabActivity<DeepLinkRouter>
        implements MainView {
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    /**
     * Pads only the bottom of the navigation container, by the navigation bar height, so the tabs
     * sit above that bar. It is skipped when the container was not bound. It is static so the
     * listener below can call it.
     */
    public static void applyBottomInset(MainActivity activity) {
        if (activity.bottomNavigationContainer != null) {
            activity.bottomNavigationContainer.setPadding(
                    0,
                    0,
                    0,
                    SystemBarsUtils.getNavigationBarHeight(activity)
            );
        }
    }

    public BottomNavigationView bottomNavigation;
    public ViewGroup bottomNavigationContainer;
    public View playButton;

    public PlayButtonHolder playButtonHolder;

    /**
     * Added to the shared SystemBarsUtils list in onCreate and removed in onDestroy. It reapplies
     * the padding whenever the system bars change.
     */
    public SystemBarsUtils.OnBarsChangeListener bottomInsetListener =
            new SystemBarsUtils.OnBarsChangeListener() {
                @Override
                public void onChanged() {
                    applyBottomInset(MainActivity.this);
                }
            };

    @Override
    public DeepLinkRouter createPresenter() {
        return new DeepLinkRouterImpl(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * Always reports five tabs.
     */
    @Override
    public int getTabCount() {
        presenter.getTabCount();
        return 5;
    }

    /**
     * Its only work is asking the shared AdManager to fetch ad settings.
     */
    public final void dismissSplashScreen() {
        AdManager.InstanceHolder.instance.fetchAdSettings();
    }

    @Override
    public void onFragmentReady(BaseFragment fragment) {
    }

    /**
     * Tab fragments come from the router, keyed by tab position.
     */
    @Override
    public Fragment getTabFragment(int tabFragmentNumber) {
        return presenter.createTabFragment(tabFragmentNumber);
    }

    @Override
    public void showSignIn() {
        startActivity(PlayerActivity.createIntent((Activity) this));
    }

    @Override
    public void showSignUp() {
    }

    /**
     * Returns at once when billing is available. Otherwise it loads the stored recent show times
     * and returns early when there are three or more entries and the first is at most 86400000 ms
     * (one day) old. For example, a first entry 10 hours old gives a difference of 36000000, which
     * returns. Any failure while loading is logged and swallowed.
     */
    @Override
    public void showMainScreen() {
        if (SubscriptionManager.InstanceHolder.INSTANCE.isBillingAvailable()) {
            return;
        }
        boolean shouldShow = false;
        try {
            LastShows lastShows = PermissionRequest.loadLastShows(App.instance);
            if (lastShows.list.size() >= 3) {
                long oldestShowDate = lastShows.list.get(0);
                long difference = new Date().getTime() - oldestShowDate;
                if (difference <= 86400000L) {
                    return;
                }
            }
            shouldShow = true;
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public void showStation(Station station) {
        // The tab switches even for a null station; only a non-null station also opens the player.
        selectTab(R.id.tabbar_radio);
        if (station != null) {
            startActivity(PlayerActivity.createIntent((Activity) this));
        }
    }

    @Override
    public void showPodcast(Podcast podcast) {
        // Podcasts live under the music tab; a non-null podcast is pushed on top of it as a
        // PodcastFragment.
        selectTab(R.id.tabbar_music);
        if (podcast != null) {
            pushFragment(PodcastFragment.newInstance(podcast));
        }
    }

    @Override
    public void showEvent(String link) {
        selectTab(R.id.tabbar_events);
        String title = getString(R.string.event);
        WebPageFragment2 fragment = new WebPageFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        pushFragment(fragment);
    }

    @Override
    public void showNews(String link) {
        selectTab(R.id.tabbar_events);
        String title = getString(R.string.newsletter);
        WebPageFragment2 fragment = new WebPageFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        pushFragment(fragment);
    }

    @Override
    public void showMyRecords() {
        selectTab(R.id.tabbar_my_record);
    }

    @Override
    public int getInsetOffset(int offset) {
        // Subtracts the system bottom inset from the requested offset and clamps at zero. With a
        // 48 px inset, an offset of 120 gives 72, while 30 gives -18, which becomes 0.
        int requiredOffset = offset - SystemBarsUtils.getBottomInset(this);
        if (requiredOffset < 0) {
            requiredOffset = 0;
        }
        return requiredOffset;
    }

    @Override
    public void onBeforeCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the splash_in and splash_out animations for this activity's entry transition.
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
        super.onCreate(savedInstanceState);
        // The radio tab is selected before the selection listener is attached, so this first
        // choice never reaches presenter.onTabSelected. The navigation views must already be bound
        // by super.onCreate.
        bottomNavigation.setSelectedItemId(R.id.tabbar_radio);
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNavigation.setItemHorizontalTranslationEnabled(false);
        // Every later selection, including those made by selectTab, is forwarded to the router.
        // Returning true keeps the item displayed as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            presenter.onTabSelected(item.getItemId());
            return true;
        });
        // Tapping the play button asks the router to open sign-in.
        playButtonHolder = new PlayButtonHolder(
                playButton,
                () -> presenter.openSignIn()
        );
        Intent intent = getIntent();
        if (intent != null) {
            // true marks the launch intent; onNewIntent passes false.
            presenter.handleIntent(true, intent);
        }

        // Resolve the dynamic link of the launch intent and attach success and failure listeners bound to this activity
        Task<PendingDynamicLinkData> task = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
        task.addOnSuccessListener(this, new DynamicLinkSuccessListener(this));
        task.addOnFailureListener(this, new ExceptionListener(this));

        // Applies the same padding as applyBottomInset once now; the listener registered next
        // keeps it current.
        if (bottomNavigationContainer != null) {
            bottomNavigationContainer.setPadding(
                    0,
                    0,
                    0,
                    SystemBarsUtils.getNavigationBarHeight(this)
            );
        }
        SystemBarsUtils.listeners.add(bottomInsetListener);

        // Only on first launch is the flag cleared and RECORD_AUDIO requested, and only if it is
        // not already granted (0 is PackageManager.PERMISSION_GRANTED). In every path, ad settings
        // are fetched either directly or from onRequestPermissionsResult under request code 3002.
        if (AppUtils.isFirstLaunch(this)) {
            AppUtils.setFirstLaunch(this, false);
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
                dismissSplashScreen();
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{"android.permission.RECORD_AUDIO"},
                        3002
                );
            }
        } else {
            dismissSplashScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the holder unregisters its playback, timer and bar listeners. Removing
        // bottomInsetListener stops the static listener list from keeping this activity reachable.
        if (playButtonHolder != null) {
            playButtonHolder.release();
            playButtonHolder = null;
        }
        SystemBarsUtils.listeners.remove(bottomInsetListener);
    }

    @Override
    public void onPauseAfterBack() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which is then routed with false to mark
        // it as not the launch intent.
        setIntent(intent);
        Intent intent1 = getIntent();
        if (intent1 != null) {
            presenter.handleIntent(
                    false,
                    intent1
            );
        }
    }

    /**
     * Sets the router's suppressTabChange flag before changing the selection, because
     * setSelectedItemId fires the listener that calls presenter.onTabSelected. How the flag is
     * read is up to the router.
     */
    public void selectTab(int tabId) {
        ((DeepLinkRouterImpl) presenter).suppressTabChange = true;
        bottomNavigation.setSelectedItemId(tabId);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );
        // Only the request code used in onCreate is handled. Ad settings are fetched either way.
        // When selectUnmatched returns any entries, a message also offers a shortcut to the app's
        // settings screen.
        if (requestCode == 3002) {
            List<String> unmatchedPermissions = AppUtils.selectUnmatched(permissions, grantResults);
            if (unmatchedPermissions.size() == 0) {
                dismissSplashScreen();
            } else {
                dismissSplashScreen();
                AppUtils.showMessage(this, getString(R.string.record_audio_denied),
                        getString(R.string.settings), view -> AppUtils.openAppSettings(this));
            }
        }
    }

    @Override
    public void openUrl(String url) {
        AppUtils.openLink(this, url, null);
    }
}
