package com.evroren.recradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as Android would: the launcher activity, then each activity the app starts, with the
 * main looper going. Background (Rx io) work is waited for in real time.
 */
public class AppDriver {

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The media players the app created, in order. */
    public final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Set while serveUntil runs: each step serves the started services before it opens a started activity. */
    private boolean serving;

    public AppDriver() {
        // Frames come with the clock, so an endless animation does not keep the looper busy.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The source that a media player of the app plays now, or null. */
    public DataSource playing() {
        for (ShadowMediaPlayer p : players) {
            if (p.getState() == ShadowMediaPlayer.State.STARTED) {
                return p.getDataSource();
            }
        }
        return null;
    }

    /** Starts the launcher activity of the manifest. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for the given time: main looper, started and finished activities. */
    public Activity run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
        return top();
    }

    /** Runs until the condition holds or the time is out; returns whether it held. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    /** Runs until the condition holds; fails with the screen on top and its texts when it does not in time. */
    public void await(java.util.function.BooleanSupplier condition, long millis) {
        if (!runUntil(condition, millis)) {
            throw new AssertionError("not met; " + (top() == null ? "no activity"
                    : top().getClass().getSimpleName() + " shows " + texts(top())));
        }
    }

    /** Whether the activity on top shows a view with this text. */
    public boolean shows(String text) {
        return top() != null && viewWithText(top(), text) != null;
    }

    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (serving) {
            // As on a device, where a launch waits for the current activity to pause: what the
            // background work posted runs and the services it started get their start first.
            shadowOf(Looper.getMainLooper()).idle();
            serve();
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                c.pause().stop().destroy();
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).start().resume();
                }
            }
        }
    }

    /** The visible texts of the activity's views, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts of the view and the views below it, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first shown EditText below the view, or null. */
    public static EditText shownEditText(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = shownEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Finds a shown view whose text is the given one. */
    public static View viewWithText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Finds a shown view below this one whose text is the given one. */
    public static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The services the app started through serve(), by class (created on the first start). */
    public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Delivers the service starts the app made (startService / startForegroundService) as Android
     * would: creates the service on its first start (again after it stopped itself) and calls
     * onStartCommand with the intent.
     */
    @SuppressWarnings("unchecked")
    public void serve() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller != null && shadowOf(controller.get()).isStoppedBySelf()) {
                controller.destroy();
                controller = null;
            }
            if (controller == null) {
                try {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Like runUntil, with the started services served after each step. */
    public boolean serveUntil(java.util.function.BooleanSupplier condition, long millis) {
        serving = true;
        try {
            return runUntil(() -> {
                serve();
                return condition.getAsBoolean();
            }, millis);
        } finally {
            serving = false;
        }
    }

    /** Like run, with the started services served after each step. */
    public void serveFor(long millis) {
        serveUntil(() -> false, millis);
    }

    /** Clicks the nearest clickable view around the shown text (a list cell, a button). */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the entry with the text in the dialog shown last (an action sheet, an alert). */
    public static void clickInDialog(String text) {
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view around the text shown below the root view. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The visible texts of the latest dialog shown, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }
}
