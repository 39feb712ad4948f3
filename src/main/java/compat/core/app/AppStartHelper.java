package compat.core.app;

import android.app.Activity;

/**
 * Ends the start screen once the main screen has been started, so Back does not lead to it again.
 */
public final class AppStartHelper {

    private AppStartHelper() {
    }

    public static void start(Activity activity) {
        activity.finish();
    }
}
