/*
 * Loads remote images through Fresco's pipeline in three ways: into a drawee view, optionally
 * blurred; as a fire-and-forget prefetch that warms the decoded cache; and as a decoded bitmap
 * handed to an ImageLoadCallback. An empty URL or any thrown error ends quietly: the view is
 * cleared, the error is logged, or the callback gets onFailed. Subscribers use
 * CallerThreadExecutor, so callbacks run on whichever thread the pipeline delivers results on.
 */
package app.playback2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evroren.recradio.App;

import timber.log.Timber;

public class FrescoImageLoader {

    /**
     * Holds the pixel value of 20 dp. It stays null until the first blurred load in loadImage, is
     * then shared by all later calls, and serves as the blur radius.
     */
    public static Integer cornerRadius;

    public static void loadImage(SimpleDraweeView image, String url, boolean rounded) {
        if (!TextUtils.isEmpty(url)) {
            try {
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                if (rounded) {
                    // The 20 dp radius is converted once and reused, so density changes later are
                    // not picked up. Fresco's blur takes at most 25.
                    if (cornerRadius == null)
                        cornerRadius = (int) DisplayUtils.dpToPx(20.0F, App.appContext);
                    // For example, a 60 px value is clamped so that the blur uses 25.
                    requestBuilder.setPostprocessor(new BlurPostProcessor(Math.min(cornerRadius, 25), App.appContext));
                }
                // new controller that reuses the view's current one
                image.setController(Fresco.newDraweeControllerBuilder()
                        .setImageRequest(requestBuilder.build())
                        .setOldController(image.getController())
                        .build());
                return;
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
        // Reached for an empty URL or after a failure. Clearing the view stops it from showing an
        // earlier image.
        image.setImageURI((String) null);
    }

    public static void prefetchImage(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .build();

                // fetchDecodedImage decodes the image, so the prefetch warms the decoded cache
                // rather than only the encoded one.
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, App.appContext);
                // The outcome of this fetch is never reported; the source is closed once it finishes.
                DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new DataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    public void onNewResult(DataSource<CloseableReference<CloseableImage>> source) {
                        // Intermediate results can arrive before the final one, so the source
                        // stays open until it reports finished.
                        if (source.isFinished()) {
                            source.close();
                        }
                    }

                    @Override
                    public void onFailure(DataSource<CloseableReference<CloseableImage>> source) {
                        source.close();
                    }

                    // Cancellation and progress updates need no action here.
                    @Override
                    public void onCancellation(DataSource<CloseableReference<CloseableImage>> source) {
                    }

                    @Override
                    public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> source) {
                    }
                };
                dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * Every path that does not subscribe calls onFailed directly, so the caller also hears back
     * for empty URLs and for errors during setup.
     */
    public static void prefetchImageWithCallback(String url, ImageLoadCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            try {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .build();

                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, App.appContext);
                BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // The bitmap is only valid during this call, so a copy is handed on.
                        if (bitmap != null) {
                            // The copy is immutable, because the second argument to copy is false.
                            callback.onLoaded(bitmap.copy(bitmap.getConfig(), false));
                        } else {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                        // The callback is told first, and then the source is closed.
                        callback.onFailed();
                        if (source != null) {
                            source.close();
                        }
                    }
                };
                dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
                return;
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
        callback.onFailed();
    }

    /**
     * Callback for prefetchImageWithCallback. onLoaded receives a bitmap copy that the receiver
     * keeps, and onFailed signals a missing or failed image.
     */
    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }
}
