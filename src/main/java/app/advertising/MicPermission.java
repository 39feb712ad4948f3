/*
 * Reports whether the app lacks permission to record audio. Below API 23 permissions are granted
 * at install, so the check returns false there.
 */
package app.advertising;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MicPermission {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final boolean isRecordPermissionDenied(Context context) {
            if (context != null) {
                // -1 is PackageManager.PERMISSION_DENIED, so the result is true only on API 23 or
                // later when the permission is not granted.
                return Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission("android.permission.RECORD_AUDIO") == -1;
            } else {
                // A null context ends in an exception rather than a result.
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
        }
    }
}
