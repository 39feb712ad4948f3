package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.evroren.recradio.activity.login.LoginActivity;
import com.evroren.recradio.activity.loginEmail.LoginEmailActivity;
import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.activity.selectCity.SelectCityActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.util.AppUtils;
import stubs.server.StationServer;

/** Issue 12: login, registration, password, city picker and profile, from the app's start. */
@RunWith(StationTestRunner.class)
public class AccountJobsTest {

    private final AppDriver driver = new AppDriver();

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
        AppDriver.viewWithText(cities, "Other City").performClick();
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
}
