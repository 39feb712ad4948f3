/*
 * Pairs a UrlLinkMovement with the Activity that its link handling uses to open the browser.
 */
package app.playback.link;

import android.app.Activity;

public final class ActivityLinkMovement extends UrlLinkMovement {
    public final Activity activity;

    public ActivityLinkMovement(Activity activity) {
        this.activity = activity;
    }
}
