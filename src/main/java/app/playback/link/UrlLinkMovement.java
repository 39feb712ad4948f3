/*
 * Link movement method for a TextView that, on finger lift, finds the URLSpan under the touch and
 * opens a fixed document in the browser for the two known span values.
 */
package app.playback.link;

import app.util.AppUtils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class UrlLinkMovement extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
        // Only the lift is handled here; down and move events go to the base class.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, text, event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates. For example, a touch at x 120 with left
        // padding 20 and scrollX 0 gives layout x 100.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = text.getSpans(off, off, URLSpan.class);
        if (link.length != 0) {
            String kind = link[0].getURL();
            ActivityLinkMovement movement = (ActivityLinkMovement) this;
            // Span URLs other than these two do nothing.
            switch (kind) {
                case "terms_of_use":
                    AppUtils.openInBrowser("https://app-api.example/assets/mobile/TermsOfUse.pdf",
                            movement.activity);
                    break;
                case "privacy_policy":
                    AppUtils.openInBrowser("https://app-api.example/assets/mobile/PrivacyPolicy.pdf",
                            movement.activity);
                    break;
            }
        }
        // The lift is consumed even when no link lies under it.
        return true;
    }
}
