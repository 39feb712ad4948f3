/*
 * Drives the account flows end to end through AppDriver. Each test launches the app and walks from
 * the my tab to the login screen or the profile, then fills fields and clicks views. It checks
 * both the stored Session and what StationServer recorded. Screens open and close only as the
 * driver steps, so every wait goes through runUntil with a timeout, and the test asserts that the
 * wait held. When a screen closes with a result for another, the test hands that result over with
 * deliverResult once the caller is back on top.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.login.LoginActivity;
import com.evroren.recradio.activity.loginEmail.LoginEmailActivity;
import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.activity.selectCity.SelectCityActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.session.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;

import app.playback.player.BitrateSettings;
import app.util.AppUtils;
import app.viewmodel.session.SessionRepository;
import stubs.server.StationServer;

/** Login, registration, password, city picker and profile, from the app's start. */
@RunWith(StationTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own driver with
     * a fresh activity stack and media player list.
     */
    private final AppDriver driver = new AppDriver();

    /** The session store is process-wide; each test starts logged out. */
    @Before
    public void loggedOut() {
        // The e-mail login and registration tests assert that no session exists before signing in,
        // so a session left by an earlier test has to be cleared first.
        SessionRepository.InstanceHolder.instance.setSession(null);
    }

    /**
     * Launches the app, waits up to ten seconds for MainActivity to be on top (matched by simple
     * name), then switches to the my tab. It asserts that the login/register button becomes shown
     * and returns the main activity.
     */
    private Activity myTab() {
        driver.launch();
        driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 10000);
        driver.top().findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> driver.top().findViewById(R.id.login_register) != null
                && driver.top().findViewById(R.id.login_register).isShown(), 10000));
        return driver.top();
    }

    /**
     * Opens the login screen from the my tab. After LoginActivity is on top, 300 ms more of driver
     * steps let it finish starting before its views are used, and the activity on top after that
     * time is returned.
     */
    private Activity loginScreen() {
        Activity main = myTab();
        main.findViewById(R.id.login_register).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity, 5000));
        return driver.run(300);
    }

    /** An account made on the server as another device would make it. */
    private static void registerOnServer(String email, String password) throws Exception {
        // Posts a form-encoded registration straight to the server's api/auth/register, so the
        // account exists before the app signs in. The body is built by plain concatenation, so
        // callers pass e-mails and passwords that need no URL escaping.
        HttpURLConnection c = (HttpURLConnection) new URL(StationServer.baseUrl() + "api/auth/register").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("email=" + email + "&password=" + password + "&firstname=A&lastname=B&city_id=1"
                    + "&push_promo=false&push_music=false").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status; anything but 200 fails the test
        // here, before any screen is touched.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Null means no one is signed in; the tests poll this to see login, registration, saving and
     * logout take effect.
     */
    private static Session session() {
        return AppUtils.getSession(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets the text directly, with no key events; the id must name an EditText in that activity,
     * or the cast fails.
     */
    private void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in by e-mail (an account made on the server) and opens the profile from the my tab. */
    private Activity profile(String email) throws Exception {
        // The account is made with the password secret5, which the login form below reuses.
        registerOnServer(email, "secret5");
        Activity login = loginScreen();
        login.findViewById(R.id.email).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginEmailActivity, 5000));
        Activity page = driver.run(300);
        fill(page, R.id.email, email);
        fill(page, R.id.password, "secret5");
        page.findViewById(R.id.login).performClick();
        // A successful login finishes the e-mail page, so the login screen comes back on top; its
        // result is then delivered by hand before MainActivity shows again.
        assertTrue(driver.runUntil(() -> driver.top() == login, 5000));
        deliverResult(page, login);
        assertTrue(driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 5000));
        Activity main = driver.run(300);
        // The avatar opens the profile inside MainActivity itself, so the wait is for the log-out
        // button to show in main rather than for a new activity.
        main.findViewById(R.id.avatar_image).performClick();
        assertTrue(driver.runUntil(() -> main.findViewById(R.id.log_out) != null && main.findViewById(R.id.log_out).isShown(), 5000));
        return main;
    }

    /** The list row (a child of the RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) {
        // Climbs from the text view to the ancestor whose parent is the RecyclerView, which is the
        // whole row that the tests click and search for R.id.tick. The text must be shown inside a
        // RecyclerView row, or the climb fails.
        View row = AppDriver.viewWithText(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Waits for the confirmation dialog with this text and confirms it. */
    private void confirm(String question) {
        // Polls until the latest dialog is showing with the question among its texts;
        // android.R.id.button1 is the dialog's positive button.
        assertTrue(driver.runUntil(() -> AppDriver.dialogTexts().contains(question), 3000));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    /** As Android does: the closed screen's result goes to the screen that asked for it. */
    private static void deliverResult(Activity closed, Activity caller) {
        // receiveResult looks up the request the caller made for the closed screen's intent and
        // calls the caller's onActivityResult with the closed screen's result code and data.
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(),
                shadowOf(closed).getResultIntent());
    }

    @Test
    public void emailLoginValidatesShowsServerMessageAndStoresSession() throws Exception {
        registerOnServer("login@mail.com", "secret1");
        Activity login = loginScreen();
        login.findViewById(R.id.email).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginEmailActivity, 5000));
        Activity page = driver.run(300);

        // A malformed address is rejected with a dialog containing Invalid email, and no session
        // is stored.
        fill(page, R.id.email, "not-an-email");
        page.findViewById(R.id.login).performClick();
        driver.run(300);
        // Joining the texts with | lets contains match Invalid email even when it is only part of
        // a longer message.
        assertTrue(String.join("|", AppDriver.dialogTexts()).contains("Invalid email"));
        // Dismissing matters because dialogTexts reads only a showing dialog, so the next check
        // sees only the next dialog's text.
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(session());

        fill(page, R.id.email, "login@mail.com");
        fill(page, R.id.password, "wrong");
        page.findViewById(R.id.login).performClick();
        // A wrong password for an existing account brings up the Wrong e-mail or password dialog,
        // and still no session is stored.
        boolean shown = driver.runUntil(() -> AppDriver.dialogTexts().contains("Wrong e-mail or password"), 5000);
        assertTrue(shown);
        assertNull(session());

        fill(page, R.id.password, "secret1");
        page.findViewById(R.id.login).performClick();
        // With the right password, the session is stored with the account's e-mail. The page then
        // closes, and its result is handed to the login screen as in profile().
        assertTrue(driver.runUntil(() -> session() != null, 5000));
        assertEquals("login@mail.com", session().getUser().getEmail());
        assertTrue(driver.runUntil(() -> driver.top() == login, 5000));
        deliverResult(page, login);
        assertTrue(driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 5000));
    }

    @Test
    public void registrationWithPickedCityStoresSessionAndReachesServer() {
        Activity login = loginScreen();
        login.findViewById(R.id.register).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof RegisterActivity, 5000));
        Activity page = driver.run(300);
        fill(page, R.id.name, "Anna");
        fill(page, R.id.last_name, "Berg");
        fill(page, R.id.email, "reg@mail.com");
        fill(page, R.id.password, "secret2");
        page.findViewById(R.id.register).performClick();
        // Registering without a city is refused with a dialog, whatever its text, and no session
        // is stored.
        assertTrue(driver.runUntil(() -> !AppDriver.dialogTexts().isEmpty(), 3000));
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(session());

        page.findViewById(R.id.city_click).performClick();
        // The wait covers both the picker being on top and its list having been filled, shown by
        // Third City appearing.
        assertTrue(driver.runUntil(() -> driver.top() instanceof SelectCityActivity
                && AppDriver.texts(driver.top()).contains("Third City"), 10000));
        Activity cities = driver.top();
        row(cities, "Other City").performClick();
        assertTrue(driver.runUntil(() -> driver.top() == page, 5000));
        // The picked city reaches the registration page only through this result, which fills the
        // page's city field.
        deliverResult(cities, page);
        driver.run(300);
        assertEquals("Other City", ((EditText) page.findViewById(R.id.city)).getText().toString());

        // With the city set, registering stores the session with the typed e-mail and first name.
        // The page finishes with RESULT_OK and the login screen comes back on top.
        page.findViewById(R.id.register).performClick();
        assertTrue(driver.runUntil(() -> session() != null, 5000));
        assertEquals("reg@mail.com", session().getUser().getEmail());
        assertEquals("Anna", session().getUser().getFirstname());
        assertTrue(driver.runUntil(() -> driver.top() == login, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void restorePasswordValidatesSendsAndShowsServerMessage() throws Exception {
        registerOnServer("restore@mail.com", "secret4");
        loginScreen().findViewById(R.id.email).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginEmailActivity, 5000));
        driver.run(300).findViewById(R.id.forgot_password).performClick();
        // The restore screen is recognised by having a restore button on the top activity.
        assertTrue(driver.runUntil(() -> driver.top().findViewById(R.id.restore) != null, 5000));
        Activity page = driver.run(300);
        fill(page, R.id.email, "bad");
        page.findViewById(R.id.restore).performClick();
        assertTrue(driver.runUntil(() -> String.join("|", AppDriver.dialogTexts()).contains("Invalid email"), 3000));
        ShadowDialog.getLatestDialog().dismiss();
        // Null here shows that the invalid attempt sent no mail to the address.
        assertNull(StationServer.lastMail("restore@mail.com"));
        fill(page, R.id.email, "restore@mail.com");
        page.findViewById(R.id.restore).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.dialogTexts().contains("A new password was sent to restore@mail.com"), 5000));
        // The success dialog repeats the address, and the server's latest mail to it begins with
        // Your new password.
        assertTrue(StationServer.lastMail("restore@mail.com").startsWith("Your new password"));
    }

    @Test
    public void profileFromMyTabShowsUserSavesAndLogsOut() throws Exception {
        Activity main = profile("prof@mail.com");
        // profile() leaves the profile open inside MainActivity, and its e-mail field shows the
        // signed-in address.
        assertEquals("prof@mail.com", ((EditText) main.findViewById(R.id.email)).getText().toString());
        main.findViewById(R.id.edit).performClick();
        driver.run(300);
        fill(main, R.id.name, "Zed");
        main.findViewById(R.id.save).performClick();
        // After saving, the new first name shows up in the stored session; the test polls for it
        // rather than reading it once.
        assertTrue(driver.runUntil(() -> "Zed".equals(session().getUser().getFirstname()), 5000));

        main.findViewById(R.id.log_out).performClick();
        // Logging out asks first; only after Log out? is confirmed does the session become null.
        confirm("Log out?");
        assertTrue(driver.runUntil(() -> session() == null, 5000));
    }

    /** Job 5: the picker (from the profile) marks the user's city, search filters, a tap returns the city. */
    @Test
    public void cityPickerMarksUsersCityFiltersAndReturnsTappedCity() throws Exception {
        Activity main = profile("city@mail.com");
        main.findViewById(R.id.city_click).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof SelectCityActivity
                && AppDriver.texts(driver.top()).contains("Third City"), 10000));
        Activity cities = driver.top();
        // The tick marks the row of the user's city: Test City for an account registered with
        // city_id=1, not Other City.
        assertTrue(row(cities, "Test City").findViewById(R.id.tick).isShown());
        assertFalse(row(cities, "Other City").findViewById(R.id.tick).isShown());
        // After the search icon is clicked and oth is typed, the list drops the rows that do not
        // match, Third City and Test City among them.
        cities.findViewById(R.id.search_icon).performClick();
        ((EditText) cities.findViewById(R.id.search)).setText("oth");
        assertTrue(driver.runUntil(() -> !AppDriver.texts(cities).contains("Third City"), 3000));
        assertFalse(AppDriver.texts(cities).contains("Test City"));
        row(cities, "Other City").performClick();
        assertTrue(driver.runUntil(() -> driver.top() == main, 5000));
        deliverResult(cities, main);
        // Picking Other City sets the user's city to id 2 in the stored session and fills the
        // profile's city field.
        assertTrue(driver.runUntil(() -> session().getUser().getCity().getId() == 2, 5000));
        assertEquals("Other City", ((EditText) main.findViewById(R.id.city)).getText().toString());
    }

    /** Job 6: the profile connects and (after confirming) disconnects VK and Facebook; quality rows set the bitrate. */
    @Test
    public void profileConnectsAndDisconnectsSocialAndSetsStreamQuality() throws Exception {
        Activity main = profile("social@mail.com");
        // The sign-in result is preset on the SDK before the click, so the sign-in screen the app
        // starts answers with this token and profile id.
        VKSdk.setLoginResultForTest(new VKAccessToken("vk-token", "vk-profile"));
        main.findViewById(R.id.connect_vk).performClick();
        answerSignIn(main);
        assertTrue(driver.runUntil(() -> main.findViewById(R.id.connected_vk).isShown(), 5000));
        // The server links the VK profile id to the account.
        assertEquals("vk-profile", StationServer.socialUserId("social@mail.com", "vk"));
        LoginManager.setLoginResultForTest(new AccessToken("fb-token", "app", "fb-profile"));
        main.findViewById(R.id.connect_fb).performClick();
        answerSignIn(main);
        assertTrue(driver.runUntil(() -> main.findViewById(R.id.connected_fb).isShown(), 5000));
        assertEquals("fb-profile", StationServer.socialUserId("social@mail.com", "fb"));

        // Tapping a connected row asks before disconnecting. After confirming, the connect row
        // shows again and the server no longer holds the link.
        main.findViewById(R.id.connected_vk).performClick();
        confirm("Disconnect VK?");
        assertTrue(driver.runUntil(() -> main.findViewById(R.id.connect_vk).isShown(), 5000));
        assertNull(StationServer.socialUserId("social@mail.com", "vk"));
        main.findViewById(R.id.connected_fb).performClick();
        confirm("Disconnect Facebook?");
        // For Facebook, the stored session's flag is checked rather than the connect row.
        assertTrue(driver.runUntil(() -> !session().getUser().isConnectedToFb(), 5000));
        assertNull(StationServer.socialUserId("social@mail.com", "fb"));

        int[] rows = {R.id.quality_low, R.id.quality_medium, R.id.quality_high};
        int[] expected = {0, 1, 1}; // high is for premium users only
        // Each quality row is tapped in turn. Low gives bitrate 0 and selects itself, and medium
        // gives 1. High also gives 1 and leaves medium selected, since rows[expected[2]] is
        // rows[1].
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            driver.run(100);
            assertEquals(expected[i], BitrateSettings.InstanceHolder.INSTANCE.getBitrate());
            assertTrue(main.findViewById(rows[expected[i]]).isSelected());
        }
    }

    /** The push SDK stand-in hands the current App's subscription observer a player id, as OneSignal would. */
    @SuppressWarnings("unchecked")
    private static void pushSubscribed(String playerId) throws Exception {
        // observers.get(null) below reads a static field, and setAccessible opens both fields to
        // the test.
        Field observers = OneSignal.class.getDeclaredField("subscriptionObservers");
        Field userId = OSSubscriptionState.class.getDeclaredField("userId");
        observers.setAccessible(true);
        userId.setAccessible(true);
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges();
        // The player id is put on the target state that getTo returns, which is what observers
        // read as the new subscription.
        userId.set(changes.getTo(), playerId);
        List<OSSubscriptionObserver> list = (List<OSSubscriptionObserver>) observers.get(null);
        // The static list lives across app launches in the process, so only its most recently
        // added observer is notified.
        list.get(list.size() - 1).onOSSubscriptionChanged(changes);
    }

    /** Job 7: the push id is registered with the server, and again for the account on each session change. */
    @Test
    public void pushIdIsRegisteredForTheAccountOnSessionChange() throws Exception {
        // Launching first puts an observer in the list before pushSubscribed reads its last entry;
        // the id then arrives while logged out.
        myTab();
        pushSubscribed("player-7");
        profile("push@mail.com");
        // After signing in, the id already received is registered for the new account.
        assertTrue(driver.runUntil(() -> StationServer.pushPlayerIds("push@mail.com").contains("player-7"), 5000));
        pushSubscribed("player-7b");
        // A later id change while signed in is registered for the account too.
        assertTrue(driver.runUntil(() -> StationServer.pushPlayerIds("push@mail.com").contains("player-7b"), 5000));
    }

    /** Opens the sign-in screen the app starts (from a background thread) and hands its answer back. */
    private void answerSignIn(Activity caller) throws InterruptedException {
        // Idles the main looper and sleeps 50 ms per round, for at most 100 rounds (about five
        // seconds), until a started activity is queued. peek leaves it queued for the next line.
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The queued start is taken and opened through the driver. The result that screen finishes
        // with, preset on the SDK, goes to the caller.
        Activity sdk = driver.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        deliverResult(sdk, caller);
    }

    @Test
    public void vkAndFacebookSignInSendTokenAndStoreSession() throws Exception {
        VKSdk.setLoginResultForTest(new VKAccessToken("vk-token", "vk-user-1"));
        Activity login = loginScreen();
        login.findViewById(R.id.vk).performClick();
        answerSignIn(login);
        assertTrue(driver.runUntil(() -> session() != null, 5000));
        assertTrue(session().getUser().isConnectedToVk());
        // Both sign-ins store a session with the matching social flag, and then the login screen
        // finishes.
        assertTrue(driver.runUntil(login::isFinishing, 5000));

        // The session is cleared by hand so that the second loginScreen finds the login button on
        // the my tab again.
        SessionRepository.InstanceHolder.instance.setSession(null);
        LoginManager.setLoginResultForTest(new AccessToken("fb-token", "app", "fb-user-1"));
        Activity login2 = loginScreen();
        login2.findViewById(R.id.facebook).performClick();
        answerSignIn(login2);
        assertTrue(driver.runUntil(() -> session() != null, 5000));
        assertTrue(session().getUser().isConnectedToFb());
        assertTrue(driver.runUntil(login2::isFinishing, 5000));
    }
}
