package app.playback2;

import a.e.o0.d.b_2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.App;

import h.a.a.a.a_2;

/**
 * Loads and prefetches images through Fresco, using the application context.
 */
public class FrescoImageLoader {

    public static Integer cornerRadius;

    /**
     * An empty URL or any failure leaves the view cleared through setImageURI(null).
     */
    public static void loadImage(SimpleDraweeView image, String url, boolean rounded) {
        if (!TextUtils.isEmpty(url)) {
            try {
                a.e.q0.p.d_2 requestBuilder = a.e.q0.p.d_2.a(Uri.parse(url));
                if (rounded) {
                    // The 20 dp radius is converted once and reused, so density changes later are
                    // not picked up.
                    if (cornerRadius == null)
                        cornerRadius = (int) DisplayUtils.dpToPx(20.0F, App.appContext);
                    requestBuilder.i = new a_2(App.appContext, cornerRadius);
                }
                // new controller that reuses the view's current one
                b_2 controllerBuilder = a.e.o0.b.a.b_2.b.get_2();
                controllerBuilder.d = requestBuilder.a();
                controllerBuilder.n = image.getController();
                image.setController(controllerBuilder.a());
                // Returning here skips the clearing call that is reserved for failures.
                return;
            } catch (Throwable e) {
                o.a.a_2.d.a(e);
            }
        }
        image.setImageURI((String) null);
    }

    /**
     * Errors, including an empty URL, are only logged; nothing is reported to the caller.
     */
    public static void prefetchImage(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                a.e.q0.p.c_2 imageRequest = a.e.q0.p.d_2.a(Uri.parse(url))
                        .a();

                a.e.l0.e_2<a.e.k0.m.a_2<a.e.q0.j.b_2>> dataSource = a.e.o0.b.a.b_2.a().a(imageRequest, App.appContext);
                // Every callback is empty, so the outcome of this fetch is never reported.
                a.e.l0.g_2<a.e.k0.m.a_2<a.e.q0.j.b_2>> dataSubscriber = new a.e.l0.g_2<a.e.k0.m.a_2<a.e.q0.j.b_2>>() {
                    @Override
                    public void a(a.e.l0.e_2<a.e.k0.m.a_2<a.e.q0.j.b_2>> source) {
                    }

                    @Override
                    public void b(a.e.l0.e_2<a.e.k0.m.a_2<a.e.q0.j.b_2>> source) {
                    }

                    @Override
                    public void c(a.e.l0.e_2<a.e.k0.m.a_2<a.e.q0.j.b_2>> source) {
                    }

                    @Override
                    public void d(a.e.l0.e_2<a.e.k0.m.a_2<a.e.q0.j.b_2>> source) {
                    }
                };
                ((a.e.l0.c_2<a.e.k0.m.a_2<a.e.q0.j.b_2>>) dataSource).a(dataSubscriber, a.e.k0.g.a_2.a);
            }
        } catch (Throwable e) {
            o.a.a_2.d.a(e);
        }
    }

    /**
     * onFailed is called for an empty URL or a thrown error, before this method returns.
     */
    public static void prefetchImageWithCallback(String url, ImageLoadCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            try {
                a.e.q0.p.c_2 imageRequest = a.e.q0.p.d_2.a(Uri.parse(url))
                        .a();

                a.e.l0.e_2 dataSource = a.e.o0.b.a.b_2.a().a(imageRequest, App.appContext);
                a.e.q0.f.c_2 dataSubscriber = new a.e.q0.f.c_2() {
                    @Override
                    public void e(a.e.l0.e_2 source) {
                        // The source is closed after the callback so its resources are released on
                        // failure.
                        callback.onFailed();
                        if (source != null) {
                            source.close();
                        }
                    }
                };
                ((a.e.l0.c_2) dataSource).a(dataSubscriber, a.e.k0.g.a_2.a);
                return;
            } catch (Throwable e) {
                o.a.a_2.d.a(e);
            }
        }
        callback.onFailed();
    }

    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }
}
