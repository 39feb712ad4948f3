package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.instreamatic.InstreamAdProvider;
import app.advertising.AdManager;
import app.advertising.AdPrefs;
import app.playback.PlaybackManager;
import app.skus.SkuRepositoryImpl;
import app.viewmodel.session.SessionRepository;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evroren.recradio.activity.login.LoginActivity;
import com.evroren.recradio.activity.loginEmail.LoginEmailActivity;
import com.evroren.recradio.activity.premium.PremiumActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.skuData.SkuData;
import com.instreamatic.adman.Adman;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StationServer;

/**
 * Premium, billing and ads, from the app's start.
 */
@RunWith(StationTestRunner.class)
public class PremiumJobsTest {

    @After
    public void tearDown() {
        BillingClient.setPurchaseForTest(null);
        Adman.setAdForTest(null, 0);
        SessionRepository.InstanceHolder.instance.setSession(null);
        // LiveData posts to the main looper: let it run before the test's looper is thrown away.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The singletons outlive one test: the next start sets up the ad provider again.
        AdManager.InstanceHolder.instance.initialized = false;
        AdManager.InstanceHolder.instance.provider = null;
    }

    /** The user has answered the microphone question of the first start, so the start goes on at once. */
    @Before
    public void setUp() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    }

    /** A browser is installed: links to web pages can be opened. */
    static void installBrowser() {
        android.content.ComponentName browser = new android.content.ComponentName("org.example.browser", "org.example.browser.Browser");
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, filter);
    }

    static Activity openMyTab(AppDriver driver) {
        driver.launch();
        driver.runUntil(() -> driver.top() != null && AppDriver.texts(driver.top()).contains("One"), 20000);
        driver.top().findViewById(R.id.tabbar_my_record).performClick();
        driver.run(500);
        return driver.top();
    }

    /** My tab, "Go premium": the premium screen with the store's prices. */
    static Activity openPremium(AppDriver driver) {
        Activity main = openMyTab(driver);
        AppDriver.viewWithText(main, "Go premium").performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof PremiumActivity
                && AppDriver.texts(driver.top()).contains("$10.00"), 10000));
        return driver.top();
    }

    /** On the login screen: e-mail login with the given account; back where login was asked for. */
    static void logIn(AppDriver driver, String email, String password) {
        Activity login = driver.top();
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.email).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginEmailActivity
                && driver.top().findViewById(R.id.password) != null, 5000));
        Activity page = driver.top();
        ((EditText) page.findViewById(R.id.email)).setText(email);
        ((EditText) page.findViewById(R.id.password)).setText(password);
        page.findViewById(R.id.login).performClick();
        assertTrue(driver.runUntil(() -> SessionRepository.InstanceHolder.instance.isLoggedIn()
                && !(driver.top() instanceof LoginEmailActivity), 10000));
        if (driver.top() instanceof LoginActivity) {
            driver.top().findViewById(R.id.close).performClick();
        }
        assertTrue(driver.runUntil(() -> !(driver.top() instanceof LoginActivity), 5000));
    }

    /** A call to the server stand-in's REST API; returns the answer's body. */
    static String api(String method, String path, String deviceCode, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StationServer.baseUrl() + "api/" + path).openConnection();
        c.setRequestMethod(method);
        if (deviceCode != null) {
            c.setRequestProperty("X-Device-Code", deviceCode);
        }
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    static String register(String email) throws Exception {
        String answer = api("POST", "auth/register", null, "email", email, "password", "secret1",
                "firstname", "Pat", "lastname", "Buyer", "city_id", "1", "push_promo", "false", "push_music", "false");
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("device_code").getAsString();
    }

    /** Room work off the main thread, as the app does it. */
    static void onWorker(java.util.concurrent.Callable<?> work) throws Exception {
        java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    static Purchase purchase(String sku, String token) {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}", "signature");
    }

    /** Job 1: from the my tab the premium screen shows the SKU table's prices; buying without a session opens login. */
    @Test
    public void premiumScreenFromMyTabShowsPricesAndAsksForLogin() {
        AppDriver driver = new AppDriver();
        Activity premium = openPremium(driver);
        List<String> texts = AppDriver.texts(premium);
        assertEquals("$1.00", texts.get(texts.indexOf("Buy for a month") - 1));
        assertEquals("$10.00", texts.get(texts.indexOf("Buy for a year") - 1));
        premium.findViewById(R.id.button_month).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity, 5000));
    }

    /** Job 2: the store's subscriptions replace what the SKU table held, and the premium screen shows them. */
    @Test
    public void subscriptionProductsReplaceTheSkuTable() throws Exception {
        SkuRepositoryImpl skus = new SkuRepositoryImpl(RuntimeEnvironment.getApplication());
        onWorker(() -> {
            skus.replaceSkus(Arrays.asList(new SkuData("premium_month", "old", "$0.50", "USD", "old", "subs"),
                    new SkuData("premium_week", "old", "$0.20", "USD", "old", "subs")));
            return null;
        });
        AppDriver driver = new AppDriver();
        Activity premium = openPremium(driver);
        assertFalse(AppDriver.texts(premium).contains("$0.50"));
        List<String> stored = new ArrayList<>();
        List<SkuData> rows = new ArrayList<>();
        onWorker(() -> rows.addAll(((app.data.dao.SkuDataDaoImpl) skus.dao).getAll()));
        for (SkuData sku : rows) {
            stored.add(sku.getSku() + " " + sku.getPrice() + " " + sku.getPriceCurrencyCode() + " " + sku.getType());
        }
        assertEquals(Arrays.asList("premium_month $1.00 USD subs", "premium_year $10.00 USD subs"), stored);
    }

    /**
     * Job 1: with a session, the subscription is launched; the stand-in's unpaid answer
     * buys nothing; a purchase validated by the server marks the user premium.
     */
    @Test
    public void purchaseWithSessionIsValidatedAndMarksPremium() throws Exception {
        register("buyer@example.com");
        AppDriver driver = new AppDriver();
        openPremium(driver).findViewById(R.id.button_month).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity, 5000));
        logIn(driver, "buyer@example.com", "secret1");
        Activity premium = driver.top();
        premium.findViewById(R.id.button_month).performClick();
        driver.run(1000);
        assertTrue(premium.findViewById(R.id.button_month).isEnabled());
        assertFalse(SessionRepository.InstanceHolder.instance.getSession().getUser().isPremium());

        BillingClient.setPurchaseForTest(purchase("premium_month", "token-buyer"));
        premium.findViewById(R.id.button_month).performClick();
        assertTrue(driver.runUntil(() -> !(driver.top() instanceof PremiumActivity), 10000));
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "Premium account") != null, 5000));
        String deviceCode = SessionRepository.InstanceHolder.instance.getSession().getDeviceCode();
        assertTrue(api("GET", "profile", deviceCode).contains("\"premium\":true"));
    }

    /**
     * Job 1: "already owned" validates the purchase the store holds. Here its token was already used by another
     * account, so the server refuses it each time and the user stays standard.
     */
    @Test
    public void alreadyOwnedPurchaseIsValidatedAgain() throws Exception {
        String other = register("owner@example.com");
        api("POST", "payment/validate", other, "purchase", purchase("premium_month", "token-owned").getOriginalJson());
        register("second@example.com");
        AppDriver driver = new AppDriver();
        openPremium(driver).findViewById(R.id.button_month).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity, 5000));
        logIn(driver, "second@example.com", "secret1");
        Activity premium = driver.top();
        BillingClient.setPurchaseForTest(purchase("premium_month", "token-owned"));
        premium.findViewById(R.id.button_month).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.dialogTexts().toString().contains("The purchase could not be confirmed"), 10000));
        ShadowDialog.getLatestDialog().dismiss();
        premium.findViewById(R.id.button_month).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.dialogTexts().toString().contains("The purchase could not be confirmed"), 10000));
        assertFalse(SessionRepository.InstanceHolder.instance.getSession().getUser().isPremium());
    }

    /**
     * Job 1: the description's links are the terms of use and the privacy policy; a tap on the privacy policy
     * (the end of the text) opens its document. Robolectric's text metrics on Linux put every point of the line
     * at its end, so the terms link (mid-line) can't be hit by a tap here.
     */
    @Test
    public void privacyPolicyLinkOpens() {
        AppDriver driver = new AppDriver();
        Activity premium = openPremium(driver);
        driver.run(1000);
        installBrowser();
        TextView description = premium.findViewById(R.id.premium_description);
        android.text.Spanned text = (android.text.Spanned) description.getText();
        List<String> links = new ArrayList<>();
        for (android.text.style.URLSpan link : text.getSpans(0, text.length(), android.text.style.URLSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + " -> " + link.getURL());
        }
        assertEquals(Arrays.asList("Terms of use -> terms_of_use", "Privacy policy -> privacy_policy"), links);
        android.text.Layout layout = description.getLayout();
        int line = layout.getLineCount() - 1;
        float x = layout.getLineRight(line) - 1 + description.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + description.getTotalPaddingTop();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            description.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://app-api.example/assets/mobile/PrivacyPolicy.pdf", opened.getDataString());
    }

    /** Job 3: at start the server's ad settings reach the preferences and the ad provider is set up. */
    @Test
    public void adSettingsAreFetchedAtStart() {
        AppDriver driver = new AppDriver();
        driver.launch();
        assertTrue(driver.runUntil(() -> AdManager.InstanceHolder.instance.provider != null, 20000));
        assertTrue(AdManager.InstanceHolder.instance.provider instanceof InstreamAdProvider);
        SharedPreferences prefs = AdPrefs.Companion.getPrefs(RuntimeEnvironment.getApplication());
        assertEquals(30_000L, prefs.getLong(AdPrefs.getAD_PREFS_PREROLL_INTERVAL(), 0));
        assertEquals(600_000L, prefs.getLong(AdPrefs.getAD_PREFS_FIRST_MIDROLL_INTERVAL(), 0));
        assertEquals(900_000L, prefs.getLong(AdPrefs.getAD_PREFS_OTHER_MIDROLL_INTERVAL(), 0));
        assertTrue(prefs.getBoolean(AdPrefs.getAD_PREFS_SHOW_ADS(), false));
        assertTrue(prefs.getBoolean(AdPrefs.getAD_PREFS_SHOW_PREROLL(), false));
        assertFalse(prefs.getBoolean(AdPrefs.getAD_PREFS_SHOW_MIDROLL(), true));
        assertFalse(prefs.getBoolean(AdPrefs.getAD_PREFS_SHOW_DTFM(), true));
    }

    /**
     * Job 4: for a user without premium a pre-roll ad plays before the station; the player shows its banner and
     * time left, a tap opens its link, the station starts after it, and within the interval no other ad plays.
     */
    @Test
    public void prerollAdPlaysBeforeTheStation() {
        com.instreamatic.vast.model.VASTInline ad = new com.instreamatic.vast.model.VASTInline();
        ad.videoClicks = new com.instreamatic.vast.model.VASTVideoClicks();
        ad.videoClicks.clickThrough = "https://sponsor.example/offer";
        com.instreamatic.vast.VASTExtension linkText = new com.instreamatic.vast.VASTExtension();
        linkText.value = "Sponsor offer";
        ad.extensions.put("linkTxt", linkText);
        com.instreamatic.vast.model.VASTCompanion banner = new com.instreamatic.vast.model.VASTCompanion();
        banner.url = StationServer.baseUrl() + "media/station-1-gray.png";
        banner.width = 300;
        banner.height = 300;
        ad.companions = Arrays.asList(banner);
        Adman.setAdForTest(ad, 6000);
        AppDriver driver = new AppDriver();
        driver.launch();
        assertTrue(driver.runUntil(() -> AppDriver.viewWithText(driver.top(), "Two") != null
                && AdManager.InstanceHolder.instance.provider != null
                && ((InstreamAdProvider) AdManager.InstanceHolder.instance.provider).stationAdInProgress, 30000));
        Activity main = driver.top();
        PlaybackManager playback = PlaybackManager.InstanceHolder.INSTANCE;
        tapStation(main, "Two");
        assertTrue(driver.runUntil(() -> playback.adState != null, 5000));
        main.findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.runUntil(() -> driver.top() != main
                && AppDriver.texts(driver.top()).stream().anyMatch(t -> t.startsWith("Advertisement 0:")), 5000));
        Activity player = driver.top();
        assertTrue(AppDriver.texts(player).contains("Sponsor offer"));
        installBrowser();
        // The ad card of the player: its time left and link text; a tap opens the ad's link.
        View card = AppDriver.viewWithText(player, "Sponsor offer");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://sponsor.example/offer", opened.getDataString());
        assertTrue(driver.runUntil(() -> !playback.isAdPlaying, 30000));
        assertEquals("Two", ((com.evroren.recradio.data.model.stations.Station) app.playback.player.PlaylistManager
                .InstanceHolder.INSTANCE.getCurrentItem()).getShortTitle());
        player.onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));
        tapStation(main, "One");
        driver.run(500);
        assertFalse(playback.isAdPlaying);
    }

    /** The shown view with this id (pages of a pager share ids). */
    static View shownView(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapStation(Activity activity, String title) {
        View cell = (View) AppDriver.viewWithText(activity, title).getParent();
        cell.findViewById(R.id.click_view).performClick();
    }
}
