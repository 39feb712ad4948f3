/*
 * Feeds the result of a cover image load into the media service. A loaded bitmap, or on failure a
 * placeholder cached on the service, becomes the thumbnail, and then the notification is rebuilt.
 */
package app.media.service;

import app.util.AppUtils;

import app.playback2.FrescoImageLoader;

import android.graphics.Bitmap;

import com.evroren.recradio.black.R;
import com.evroren.recradio.service.MediaService;

public class NotificationCoverCallback implements FrescoImageLoader.ImageLoadCallback {
    public final MediaService service;

    public NotificationCoverCallback(MediaService service) {
        this.service = service;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // The thumbnail must be set before updateNotification so that the refresh picks up the new
        // image.
        service.thumbnail = bitmap;
        service.updateNotification();
    }

    @Override
    public void onFailed() {
        // fall back to the bundled "no cover" image, decoded once
        Bitmap cachedBitmap = service.cachedBitmap;
        if (cachedBitmap == null) {
            cachedBitmap = AppUtils.getBitmapFromDrawable(service, R.drawable.no_cover_big_notification);
            service.cachedBitmap = cachedBitmap;
        }
        service.thumbnail = cachedBitmap;
        service.updateNotification();
    }
}
