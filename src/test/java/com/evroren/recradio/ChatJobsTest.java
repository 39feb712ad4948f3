/*
 * Drives the app's chat flows end to end through AppDriver under Robolectric: each test launches
 * the app via startMain, taps the chat icon, goes through phone confirmation with the code
 * StationServer recorded for that number, and then checks the chat screen, socket reconnection,
 * voice recording and playback, or push handling. The helpers click, confirmPhone, row, voiceRows
 * and hold all act on whatever activity driver.top() returns, so each must be called while the
 * expected screen is on top. Every action is followed by a driver wait (run, runUntil, serveUntil
 * or serveFor) that advances the app until a condition holds or a time passes, and each wait is
 * asserted so a timeout fails the test. The voices list is shared between hold, which adds each
 * recording's source, and the media info provider set in voiceMessages, which gives those sources
 * a short duration.
 */
package com.evroren.recradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.chat.ChatActivity;
import com.evroren.recradio.chat.ChatFragment;
import com.evroren.recradio.chat.adapter.ChatAdapter;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity;
import com.evroren.recradio.chat.phoneconfirmation.UserAgreementActivity;
import com.evroren.recradio.view.PlayerVisualizerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.chat.audio.AudioPlayback;
import app.chat.util.PrefKeys;
import app.playback.PlaybackManager;
import app.playback.player.PlaylistManager;
import io.socket.client.Socket;
import org.json.JSONObject;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import stubs.server.StationServer;

/** The chat with the station, from the app's start. */
@RunWith(StationTestRunner.class)
public class ChatJobsTest {

    /**
     * JUnit creates a new test-class instance for each test method, so every test gets its own
     * driver.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Launches the app and waits up to 20 s until the main screen is on top with its chat icon
     * present and shown, so a following click(R.id.chat_icon) hits a visible view; the test fails
     * otherwise, and the main activity is returned.
     */
    private Activity startMain() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity
                && driver.top().findViewById(R.id.chat_icon) != null
                && driver.top().findViewById(R.id.chat_icon).isShown(), 20000));
        return driver.top();
    }

    /**
     * Clicks the view with this id on the current top activity, then lets the app run for 300 ms
     * so the click's effects can start before the next assertion; a missing id throws
     * NullPointerException.
     */
    private void click(int id) {
        driver.top().findViewById(id).performClick();
        driver.run(300);
    }

    /** Job 2 up to the chat: name, phone, code from the server's SMS. */
    private void confirmPhone(String name, String phone) {
        // Must be called with RequestPhoneActivity on top; the SMS code is looked up by the same
        // phone string that is typed, so the two have to match exactly.
        Activity activity = driver.top();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        click(R.id.ok);
        // The code field only shows after the first OK succeeds, and the code is read from the
        // server only after that point, once an SMS for this phone has been sent.
        assertTrue(driver.runUntil(() -> driver.top().findViewById(R.id.code_container).isShown(), 10000));
        ((EditText) driver.top().findViewById(R.id.code)).setText(StationServer.lastSms(phone));
        click(R.id.ok);
        // The second OK with the correct code must lead to the chat screen within 10 s.
        assertTrue(driver.runUntil(() -> driver.top() instanceof ChatActivity, 10000));
    }

    @Test
    public void openChatFromRadioTabAndPlayer() {
        // Covers the chat's entry points: the radio tab before confirmation, the same tab again
        // once the phone is confirmed, and the player screen's chat button.
        startMain();
        click(R.id.chat_icon);
        assertTrue(driver.runUntil(() -> driver.top() instanceof RequestPhoneActivity, 5000));
        confirmPhone("Ann", "79001112233");
        // Back from the chat returns to the main screen; the second tap must open ChatActivity
        // directly, skipping confirmation, because the phone is already stored.
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 5000));
        click(R.id.chat_icon);
        assertTrue(driver.runUntil(() -> driver.top() instanceof ChatActivity, 5000));

        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 5000));
        // Every media source reports a duration of 3,600,000 ms (one hour), so the playback
        // started from row One keeps running while the test moves between screens.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        row("One").findViewById(R.id.click_view).performClick();
        // play_button_click is only tapped once playback is active, and the player screen is
        // awaited together with its chat button.
        assertTrue(driver.serveUntil(() -> PlaybackManager.getInstance().isPlaybackActive(), 15000));
        driver.top().findViewById(R.id.play_button_click).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof PlayerActivity
                && driver.top().findViewById(R.id.chat) != null, 10000));
        // Lets the player screen run for half a second before its chat button is tapped.
        driver.serveFor(500);
        driver.top().findViewById(R.id.chat).performClick();
        assertTrue(driver.serveUntil(() -> driver.top() instanceof ChatActivity, 5000));
        // Stops the playlist so radio playback does not run past this test.
        PlaylistManager.InstanceHolder.INSTANCE.invokeStop();
        driver.serveFor(500);
    }

    @Test
    public void phoneConfirmation() {
        // Checks input validation, a wrong code, resending, the agreement link and the stored
        // login data.
        startMain();
        click(R.id.chat_icon);
        assertTrue(driver.runUntil(() -> driver.top() instanceof RequestPhoneActivity, 5000));
        Activity activity = driver.top();
        ((EditText) activity.findViewById(R.id.name)).setText("Bob");
        EditText phone = activity.findViewById(R.id.phone);
        // Ten digits keep OK disabled; eleven enable it, and the field then shows the number
        // formatted as +7 (900) 222-33-44.
        phone.setText("7900222334");
        assertFalse(activity.findViewById(R.id.ok).isEnabled());
        phone.setText("79002223344");
        assertTrue(activity.findViewById(R.id.ok).isEnabled());
        assertEquals("+7 (900) 222-33-44", phone.getText().toString());
        click(R.id.ok);
        assertTrue(driver.runUntil(() -> activity.findViewById(R.id.code_container).isShown(), 10000));
        // The first code sent to this number, kept to detect that a resend produced a different
        // one.
        String first = StationServer.lastSms("79002223344");
        assertNotNull(first);
        ((EditText) activity.findViewById(R.id.code)).setText("x" + first);
        click(R.id.ok);
        assertTrue(driver.runUntil(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()), 10000));
        click(R.id.resend_code);
        // Resend passes once the server's latest SMS for the number differs from the first code.
        assertTrue(driver.runUntil(() -> !first.equals(StationServer.lastSms("79002223344")), 5000));

        TextView agreement = activity.findViewById(R.id.user_agreement);
        // The agreement text must carry at least one ClickableSpan; clicking the first opens
        // UserAgreementActivity, which loads the bundled HTML asset into its WebView.
        Spannable text = (Spannable) agreement.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        assertTrue(driver.runUntil(() -> driver.top() instanceof UserAgreementActivity, 5000));
        WebView web = driver.top().findViewById(R.id.webview);
        assertEquals("file:///android_asset/User agreement.html", shadowOf(web).getLastLoadedUrl());
        // Back returns to the same RequestPhoneActivity, so the earlier activity reference is
        // still used to enter the resent code.
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() instanceof RequestPhoneActivity, 5000));

        ((EditText) activity.findViewById(R.id.code)).setText(StationServer.lastSms("79002223344"));
        // With the resent code the chat opens, and the phone and a non-empty device code are then
        // found in the app's preferences.
        click(R.id.ok);
        assertTrue(driver.runUntil(() -> driver.top() instanceof ChatActivity, 10000));
        assertEquals("79002223344", PrefKeys.Companion.getPhone(driver.top()));
        assertFalse(PrefKeys.Companion.getDeviceCode(driver.top()).isEmpty());
    }

    /** The row (child of the recycler) that shows this text, or null. */
    private View row(String text) {
        // Finds a view showing the text, then climbs parents until the direct parent is a
        // RecyclerView, so the returned view is the whole row; null when no view shows the text.
        View view = AppDriver.viewWithText(driver.top(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void chatScreen() {
        startMain();
        click(R.id.chat_icon);
        assertTrue(driver.runUntil(() -> driver.top() instanceof RequestPhoneActivity, 5000));
        confirmPhone("Cid", "79003334455");
        // Waits for the chat socket to connect before the server sends a message, so it arrives
        // over a live connection.
        assertTrue(driver.runUntil(() -> socket().connected(), 10000));
        StationServer.sendChatMessage("79003334455", "Hello from the station");
        assertTrue(driver.runUntil(() -> row("Hello from the station") != null, 10000));
        // The list shows a date header for today in the default locale's dd MMMM yyyy form, plus
        // the sender name Test Operator.
        String today = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(new Date());
        assertNotNull(AppDriver.viewWithText(driver.top(), today));
        assertNotNull(AppDriver.viewWithText(driver.top(), "Test Operator"));

        ((EditText) driver.top().findViewById(R.id.edit)).setText("Hi there");
        // action_icon sends the typed text; the test waits for the row's progress to hide and then
        // expects the input cleared.
        click(R.id.action_icon);
        assertTrue(driver.runUntil(() -> row("Hi there") != null
                && !row("Hi there").findViewById(R.id.progress).isShown(), 10000));
        assertEquals("", ((EditText) driver.top().findViewById(R.id.edit)).getText().toString());

        // While disconnected, a sent message still appears at once but keeps its progress shown;
        // after reconnecting the progress hides, so the message goes out once connected.
        socket().disconnect();
        assertTrue(driver.runUntil(() -> !socket().connected(), 5000));
        ((EditText) driver.top().findViewById(R.id.edit)).setText("Sent later");
        click(R.id.action_icon);
        assertTrue(driver.runUntil(() -> row("Sent later") != null, 5000));
        assertTrue(row("Sent later").findViewById(R.id.progress).isShown());
        socket().connect();
        assertTrue(driver.runUntil(() -> row("Sent later") != null
                && !row("Sent later").findViewById(R.id.progress).isShown(), 10000));

        // Away from the chat, an incoming message sets unread_count_pref to 1; opening the chat
        // shows it and resets the count to 0.
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 5000));
        StationServer.sendChatMessage("79003334455", "While away");
        assertTrue(driver.runUntil(() -> unread() == 1, 10000));
        click(R.id.chat_icon);
        assertTrue(driver.runUntil(() -> row("While away") != null && unread() == 0, 10000));
    }

    private static Socket socket() {
        // Kotlin mangles the getter of an internal property with the module name, which is why the
        // call carries the recradio_black suffix.
        return App.getChatSocket().getSocket$recradio_black();
    }

    private int unread() {
        // Reads the unread counter from the app's preferences, giving -1 when the key is absent.
        return PrefKeys.Companion.getPreferences(driver.top()).getInt("unread_count_pref", -1);
    }

    /**
     * Data sources of recorded voice files; the provider in voiceMessages gives these 1500 ms and
     * every other source one hour.
     */
    private final List<DataSource> voices = new ArrayList<>();

    /** Holds the microphone as a finger would (dragging it by dragX), the microphone writing the recording. */
    private File hold(long millis, float dragX) throws Exception {
        View mic = driver.top().findViewById(R.id.action_icon);
        // ACTION_DOWN at (0, 0) starts recording, after which the shadow recorder exposes its
        // output path.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ChatFragment chat = (ChatFragment) ((ChatActivity) driver.top()).getSupportFragmentManager().findFragmentById(R.id.container);
        File file = new File(shadowOf(chat.getVoiceRecorder().recorder).getOutputPath());
        // The source is registered before any playback so the media info provider already sees it
        // as a voice file.
        voices.add(DataSource.toDataSource(file.getPath()));
        // Writes a few bytes so the recorded file exists and is not empty.
        Files.write(file.toPath(), new byte[]{3, 9, 27, 81});
        driver.serveFor(millis);
        // Radio playback must be paused while the microphone is held.
        assertFalse(PlaybackManager.getInstance().isPlaybackActive());
        // MOVE and UP at dragX end the gesture: in voiceMessages a drag of 400 cancels the
        // recording and 0 sends it.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_MOVE, dragX, 0, 0));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, dragX, 0, 0));
        return file;
    }

    /** The chat's rows that play a voice message, oldest first. */
    private List<View> voiceRows() {
        // Walks the recycler's attached children in child order and keeps those containing a play
        // view; rows not currently laid out are not counted.
        List<View> rows = new ArrayList<>();
        RecyclerView recycler = driver.top().findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(R.id.play) != null) {
                rows.add(recycler.getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void voiceMessages() throws Exception {
        // Voice files last 1500 ms and everything else one hour, so voice playback ends quickly
        // while radio keeps running.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(voices.contains(source) ? 1500 : 3_600_000, 0));
        startMain();
        // Starts radio first so the test can check that recording and voice playback pause it and
        // that it resumes afterwards.
        assertTrue(driver.runUntil(() -> row("One") != null, 10000));
        row("One").findViewById(R.id.click_view).performClick();
        assertTrue(driver.serveUntil(() -> PlaybackManager.getInstance().isPlaybackActive(), 15000));
        click(R.id.chat_icon);
        assertTrue(driver.serveUntil(() -> driver.top() instanceof RequestPhoneActivity, 5000));
        confirmPhone("Dan", "79004445566");
        // Right after confirmation the chat requests RECORD_AUDIO, which the test does not grant
        // yet.
        assertTrue(driver.runUntil(() -> shadowOf(driver.top()).getLastRequestedPermission() != null, 5000));
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(driver.top()).getLastRequestedPermission().requestedPermissions[0]);
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 5000));
        click(R.id.chat_icon);
        assertTrue(driver.runUntil(() -> driver.top() instanceof ChatActivity, 5000));
        driver.run(500);
        // The newly opened chat activity records no permission request within 500 ms.
        assertNull(shadowOf(driver.top()).getLastRequestedPermission());

        // Grants RECORD_AUDIO, then reopens the chat so the microphone can record.
        shadowOf(driver.top().getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        driver.top().onBackPressed();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 5000));
        click(R.id.chat_icon);
        assertTrue(driver.serveUntil(() -> driver.top() instanceof ChatActivity && socket().connected(), 10000));
        // A 1300 ms hold without drag sends one voice message; the test waits for its progress to
        // hide and for radio playback to resume.
        File first = hold(1300, 0);
        assertTrue(driver.serveUntil(() -> voiceRows().size() == 1
                && !voiceRows().get(0).findViewById(R.id.progress).isShown(), 10000));
        assertTrue(driver.serveUntil(() -> PlaybackManager.getInstance().isPlaybackActive(), 5000));
        // A 300 ms hold dragged by 400 cancels: its file is deleted and no row is added.
        File cancelled = hold(300, 400);
        driver.serveFor(1000);
        assertFalse(cancelled.exists());
        assertEquals(1, voiceRows().size());
        // A 300 ms hold without drag is sent, giving two voice rows.
        hold(300, 0);
        assertTrue(driver.serveUntil(() -> voiceRows().size() == 2, 10000));

        // Playing the first voice message advances its visualizer's progress and pauses radio.
        voiceRows().get(0).findViewById(R.id.play).performClick();
        assertTrue(driver.serveUntil(() -> ((PlayerVisualizerView) voiceRows().get(0).findViewById(R.id.track)).progress > 0, 5000));
        assertFalse(PlaybackManager.getInstance().isPlaybackActive());
        voiceRows().get(1).findViewById(R.id.play).performClick();
        driver.serveFor(200);
        // Reaches the adapter's player map to count playing AudioPlayback objects after the second
        // message starts.
        Collection<AudioPlayback> players = ((ChatAdapter) ((RecyclerView) driver.top().findViewById(R.id.recycler))
                .getAdapter()).playerManager.players.players.values();
        // Exactly one is playing, so starting one voice message stops the other.
        assertEquals(1, players.stream().filter(AudioPlayback::isPlaying).count());
        // Radio resumes after voice playback ends (voice sources last 1500 ms), and the sent
        // recording is still on disk.
        assertTrue(driver.serveUntil(() -> PlaybackManager.getInstance().isPlaybackActive(), 5000));
        assertTrue(first.exists());
        PlaylistManager.InstanceHolder.INSTANCE.invokeStop();
        driver.serveFor(500);
    }

    /** What the push SDK does with a push: hands it to the handler the app registered. */
    private static void push(String handler, String title, JSONObject data) throws Exception {
        // Fills a notification with the title, body "Body of " plus the title, and the extra data.
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.title = title;
        notification.payload.body = "Body of " + title;
        notification.payload.additionalData = data;
        // Reads OneSignal's private static initBuilder (hence get(null)) and then the Builder
        // field named by handler, both by reflection.
        Field builder = OneSignal.class.getDeclaredField("initBuilder");
        builder.setAccessible(true);
        Field field = OneSignal.Builder.class.getDeclaredField(handler);
        field.setAccessible(true);
        Object target = field.get(builder.get(null));
        // A NotificationReceivedHandler gets the notification itself; any other handler is cast to
        // NotificationOpenedHandler and receives an open result wrapping it.
        if (target instanceof OneSignal.NotificationReceivedHandler) {
            ((OneSignal.NotificationReceivedHandler) target).notificationReceived(notification);
        } else {
            OSNotificationOpenResult result = new OSNotificationOpenResult();
            result.notification = notification;
            ((OneSignal.NotificationOpenedHandler) target).notificationOpened(result);
        }
    }

    @Test
    public void pushNotifications() throws Exception {
        startMain();
        NotificationManager manager = (NotificationManager) driver.top().getSystemService(Context.NOTIFICATION_SERVICE);
        // A received push of type message on the main screen posts notification id 100 with the
        // push title; sending its content intent opens the chat.
        push("notificationReceivedHandler", "From the station", new JSONObject().put("type", "message"));
        assertTrue(driver.runUntil(() -> shadowOf(manager).getNotification(100) != null, 5000));
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("From the station", shadowOf(notification).getContentTitle());
        notification.contentIntent.send();
        assertTrue(driver.runUntil(() -> driver.top() instanceof ChatActivity, 5000));

        // Notifications are cleared first, so a null at id 100 after a push with the chat on top
        // shows nothing is posted then.
        manager.cancelAll();
        push("notificationReceivedHandler", "While chatting", new JSONObject().put("type", "message"));
        driver.run(500);
        assertNull(shadowOf(manager).getNotification(100));

        Activity chat = driver.top();
        // Opening a push with a link starts a new main activity whose intent carries the link in
        // the link extra.
        push("notificationOpenedHandler", "News", new JSONObject().put("link", "https://example.org/news"));
        assertTrue(driver.runUntil(() -> driver.top() != chat && driver.top() instanceof MainActivity, 5000));
        assertEquals("https://example.org/news", driver.top().getIntent().getStringExtra("link"));
    }
}
