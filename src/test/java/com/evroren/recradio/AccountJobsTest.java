package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;

import app.util.AppUtils;
import app.viewmodel.session.SessionRepository;
import stubs.server.StationServer;

/** Issue 12: login, registration, password, city picker and profile, from the app's start. */
@RunWith(StationTestRunner.class)
public class AccountJobsTest {

    private final AppDriver driver = new AppDriver();

    /** The session store is process-wide; each test starts logged out. */
    @Before
    public void loggedOut() {
        SessionRepository.InstanceHolder.instance.setSession(null);
    }

    private Activity myTab() {
        driver.launch();
        driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 10000);
        driver.top().findViewById(R.id.tabbar_my_record).performClick();
        assertTrue(driver.runUntil(() -> driver.top().findViewById(R.id.login_register) != null
                && driver.top().findViewById(R.id.login_register).isShown(), 10000));
        return driver.top();
    }

    private Activity loginScreen() {
        Activity main = myTab();
        main.findViewById(R.id.login_register).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity, 5000));
        return driver.run(300);
    }

    /** An account made on the server as another device would make it. */
    private static void registerOnServer(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StationServer.baseUrl() + "api/auth/register").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("email=" + email + "&password=" + password + "&firstname=A&lastname=B&city_id=1"
                    + "&push_promo=false&push_music=false").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static Session session() {
        return AppUtils.getSession(RuntimeEnvironment.getApplication());
    }

    private void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** As Android does: the closed screen's result goes to the screen that asked for it. */
    private static void deliverResult(Activity closed, Activity caller) {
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

        fill(page, R.id.email, "not-an-email");
        page.findViewById(R.id.login).performClick();
        driver.run(300);
        assertTrue(String.join("|", AppDriver.dialogTexts()).contains("Invalid email"));
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(session());

        fill(page, R.id.email, "login@mail.com");
        fill(page, R.id.password, "wrong");
        page.findViewById(R.id.login).performClick();
        boolean shown = driver.runUntil(() -> AppDriver.dialogTexts().contains("Wrong e-mail or password"), 5000);
        assertTrue(shown);
        assertNull(session());

        fill(page, R.id.password, "secret1");
        page.findViewById(R.id.login).performClick();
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
        assertTrue(driver.runUntil(() -> !AppDriver.dialogTexts().isEmpty(), 3000));
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(session());

        page.findViewById(R.id.city_click).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof SelectCityActivity
                && AppDriver.texts(driver.top()).contains("Third City"), 10000));
        Activity cities = driver.top();
        View row = AppDriver.viewWithText(cities, "Other City");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(driver.runUntil(() -> driver.top() == page, 5000));
        deliverResult(cities, page);
        driver.run(300);
        assertEquals("Other City", ((EditText) page.findViewById(R.id.city)).getText().toString());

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
        assertTrue(driver.runUntil(() -> driver.top().findViewById(R.id.restore) != null, 5000));
        Activity page = driver.run(300);
        fill(page, R.id.email, "bad");
        page.findViewById(R.id.restore).performClick();
        assertTrue(driver.runUntil(() -> String.join("|", AppDriver.dialogTexts()).contains("Invalid email"), 3000));
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(StationServer.lastMail("restore@mail.com"));
        fill(page, R.id.email, "restore@mail.com");
        page.findViewById(R.id.restore).performClick();
        assertTrue(driver.runUntil(() -> AppDriver.dialogTexts().contains("A new password was sent to restore@mail.com"), 5000));
        assertTrue(StationServer.lastMail("restore@mail.com").startsWith("Your new password"));
    }

    @Test
    public void profileFromMyTabShowsUserSavesAndLogsOut() throws Exception {
        registerOnServer("prof@mail.com", "secret5");
        Activity login = loginScreen();
        login.findViewById(R.id.email).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof LoginEmailActivity, 5000));
        Activity page = driver.run(300);
        fill(page, R.id.email, "prof@mail.com");
        fill(page, R.id.password, "secret5");
        page.findViewById(R.id.login).performClick();
        assertTrue(driver.runUntil(() -> driver.top() == login, 5000));
        deliverResult(page, login);
        assertTrue(driver.runUntil(() -> driver.top().getClass().getSimpleName().equals("MainActivity"), 5000));

        Activity main = driver.run(300);
        main.findViewById(R.id.avatar_image).performClick();
        assertTrue(driver.runUntil(() -> main.findViewById(R.id.log_out) != null && main.findViewById(R.id.log_out).isShown(), 5000));
        assertEquals("prof@mail.com", ((EditText) main.findViewById(R.id.email)).getText().toString());
        main.findViewById(R.id.edit).performClick();
        driver.run(300);
        fill(main, R.id.name, "Zed");
        main.findViewById(R.id.save).performClick();
        assertTrue(driver.runUntil(() -> "Zed".equals(session().getUser().getFirstname()), 5000));

        main.findViewById(R.id.log_out).performClick();
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(driver.runUntil(() -> session() == null, 5000));
    }

    /** Opens the sign-in screen the app starts (from a background thread) and hands its answer back. */
    private void answerSignIn(Activity caller) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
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
        assertTrue(driver.runUntil(login::isFinishing, 5000));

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
