/*
 * Provides a shared timer through Companion.getInstance, which reads a Kotlin lazy value. That
 * value comes from InstanceFactory, which returns the object built in InstanceHolder.
 * updateLastAdTime writes the same last-ad-time preference that AdTimer.canShowAd reads, so
 * recording a midroll also restarts the preroll wait.
 */
package app.advertising;

import android.content.Context;

import com.evroren.recradio.App;


import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.Observable;

public final class MidrollTimer {

    public static final Companion Companion = new Companion(null);
    public static final Lazy instance;
    public final long pollIntervalMs = 100L;

    static {
        InstanceFactory initializer = InstanceFactory.INSTANCE;
        // Only the lazy wrapper is created here; the timer itself is built on the first getValue.
        instance = LazyKt.lazy(initializer);
    }

    public MidrollTimer() {
        Observable.interval(pollIntervalMs, TimeUnit.MILLISECONDS);
        AdPrefs.Companion companion = AdPrefs.Companion;
        Context ctx = App.appContext;
        // Throws if App.appContext is null, so the timer cannot be built before the app context is
        // set.
        Intrinsics.checkExpressionValueIsNotNull(ctx, "App.getContext()");
        // The first-midroll interval defaults to 5 seconds, which is 5000 ms, when the server
        // never supplied one.
        companion.getPrefs(ctx).getLong(AdPrefs.getAD_PREFS_FIRST_MIDROLL_INTERVAL(), TimeUnit.SECONDS.toMillis(5L));
    }

    public MidrollTimer(DefaultConstructorMarker marker) {
        // Ignores its argument; InstanceHolder calls it with null.
        this();
    }

    public final void updateLastAdTime() {
        AdPrefs.Companion companion = AdPrefs.Companion;
        Context ctx = App.appContext;
        Intrinsics.checkExpressionValueIsNotNull(ctx, "App.getContext()");
        // Uses the same key as AdTimer, so after this call canShowAd waits a full preroll interval
        // from now.
        companion.saveLastAdTime(ctx, System.currentTimeMillis());
    }


    public static final class Companion {
        public static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lcom/evroren/recradio/ad/AdTimerOld;");
            Reflection.property1(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The first call runs InstanceFactory, which loads InstanceHolder and builds the timer.
         * Kotlin's default lazy is synchronised, so later calls return the same cached object.
         */
        public final MidrollTimer getInstance() {
            Lazy lazy = MidrollTimer.instance;
            Companion companion = MidrollTimer.Companion;
            KProperty property = $$delegatedProperties[0];
            return (MidrollTimer) lazy.getValue();
        }
    }

    public static final class InstanceHolder {
        public static final InstanceHolder holder = new InstanceHolder();
        /**
         * Built during class initialisation of InstanceHolder, which happens once.
         */
        public static final MidrollTimer timer = new MidrollTimer(null);

        public final MidrollTimer getTimer() {
            return timer;
        }
    }
}
