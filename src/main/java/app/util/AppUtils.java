package app.util;

import app.favorite.Favoritable;
import app.logging.ErrorReporter;
import app.playback.dialog.BottomSheet;
import app.playback.dialog.BottomSheetItem;
import app.playback2.ContentListener;
import app.playback2.DisplayUtils;
import app.social.AuthException;
import app.social.SocialCredentials;
import app.viewmodel.session.SessionRepository;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.login.LoginActivity;
import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * App-wide helpers that the code calls as AppUtils, app.util.n_2 and a.f.a.b.d.q.n_2.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Logs an error that is not shown to the user otherwise.
     */
    public static void logError(Throwable error) {
        ErrorReporter.logError(error);
    }

    /**
     * Shows a dialog with the message, an optional title, an OK button and, when a negative
     * listener is given, a Cancel button. Does nothing while the activity is finishing.
     */
    public static void showDialog(Activity activity, String title, String message,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positiveListener);
        if (negativeListener != null) {
            builder.setNegativeButton(android.R.string.cancel, negativeListener);
        }
        builder.show();
    }

    /**
     * A dialog with the message only (no title).
     */
    public static void showDialog(Activity activity, String message,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        showDialog(activity, null, message, positiveListener, negativeListener);
    }

    /**
     * A grey circle, shown in round images while they load.
     */
    public static Drawable createCircleDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(0xFF3A3A3A);
        return drawable;
    }

    /**
     * A grey rectangle, shown in square images while they load.
     */
    public static Drawable createProgressDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(0xFF3A3A3A);
        return drawable;
    }

    /**
     * Stores the session of a successful sign-in (e-mail, registration or social). Returns an
     * empty string on success, otherwise the message to show.
     */
    public static String storeAuthSession(AuthTypeEnum authType,
                                          AuthResponse response) {
        User user = response.getUserResult().getUser();
        if (TextUtils.isEmpty(response.getDeviceCode()) || user == null) {
            return App.appContext.getString(R.string.error_general);
        }
        SessionRepository.InstanceHolder.instance.setSession(
                new Session(authType, response.getDeviceCode(), user));
        return "";
    }

    /**
     * Opens the login screen.
     */
    public static void openLogin(Activity activity) {
        activity.startActivity(LoginActivity.getStartIntent(activity));
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * True when the storage permission that requestStoragePermission asks for is granted.
     */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system settings page of this app (where a denied permission can be granted).
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Opens a link in the app's web page screen, with the title in its bar.
     */
    public static void openLink(Activity activity, String link, String title) {
        activity.startActivity(WebViewActivity.createIntent(activity, link, title, true, false, null));
    }

    /**
     * The options sheet of a unit: add to / remove from favorites (favoritable units; removing
     * reports onStationSelected, adding onStationRemoved), delete (records; reports
     * onRecordChanged) and share (shareable units). The listener may be null.
     */
    public static void showRecordActions(BasePlaylistUnit unit, Activity activity,
                                         ContentListener listener) {
        List<BottomSheetItem> items = new ArrayList<>();
        if (unit instanceof Favoritable && ((Favoritable) unit).isFavoritable()) {
            Favoritable favoritable = (Favoritable) unit;
            boolean favorite = favoritable.isFavorite();
            items.add(new BottomSheetItem(activity.getString(favorite
                    ? R.string.remove_from_favorites_button
                    : R.string.add_to_favorites_button), -1, item -> {
                favoritable.setFavorite(!favorite);
                if (listener != null) {
                    if (favorite) {
                        listener.onStationSelected(favoritable);
                    } else {
                        listener.onStationRemoved(favoritable);
                    }
                }
            }));
        }
        if (unit instanceof Record) {
            items.add(new BottomSheetItem(activity.getString(R.string.delete),
                    R.drawable.ic_bottom_sheet_delete, item -> {
                if (listener != null) {
                    listener.onRecordChanged((Record) unit);
                }
            }));
        }
        if (unit.isShareable()) {
            items.add(new BottomSheetItem(activity.getString(R.string.share), -1, item -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, unit.getShareString(activity));
                activity.startActivity(Intent.createChooser(intent, null));
            }));
        }
        BottomSheet.show(activity, items, () -> {
        });
    }

    /**
     * Asks Facebook for the signed-in user's profile fields and emits them as credentials.
     */
    public static void fetchGraphProfile(AccessToken token, String fields,
                                         SingleEmitter<SocialCredentials> emitter) {
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
            if (emitter.isDisposed()) {
                return;
            }
            if (object == null) {
                emitter.onError(new AuthException(3));
                return;
            }
            emitter.onSuccess(new SocialCredentials(object.optString("id"), object.optString("gender"), token));
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    /** Cached side padding of the station pager (PlayerFragment). */
    public static Float sidePadding;
    /** Cached spare margin of the tracks pager (TracksPlayerFragment). */
    public static Float unusedMargin;

    public static Bitmap getBitmapFromDrawable(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static SharedPreferences alarmPrefs(Context context) {
        return context.getSharedPreferences("alarm", Context.MODE_PRIVATE);
    }

    public static String getPrefix(Context context) {
        return alarmPrefs(context).getString("prefix", null);
    }

    public static void savePrefix(Context context, String prefix) {
        alarmPrefs(context).edit().putString("prefix", prefix).apply();
    }

    public static int getHour(Context context) {
        return alarmPrefs(context).getInt("hour", 8);
    }

    public static void saveHour(Context context, int hour) {
        alarmPrefs(context).edit().putInt("hour", hour).apply();
    }

    public static int getMinute(Context context) {
        return alarmPrefs(context).getInt("minute", 0);
    }

    public static void saveMinute(Context context, int minute) {
        alarmPrefs(context).edit().putInt("minute", minute).apply();
    }

    public static boolean getAlarmFlag(Context context) {
        return alarmPrefs(context).getBoolean("alarm_set", false);
    }

    public static void saveAlarmFlag(Context context, boolean set) {
        alarmPrefs(context).edit().putBoolean("alarm_set", set).apply();
    }

    public static long getAlarmTime(Context context) {
        return alarmPrefs(context).getLong("alarm_time", 0);
    }

    public static void saveAlarmTime(Context context, long time) {
        alarmPrefs(context).edit().putLong("alarm_time", time).apply();
    }

    public static void openInBrowser(String url, Activity activity) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /** Opens the link of an ad; the title is the ad's link text. */
    public static void openAdLink(Activity activity, String link, String title) {
        openInBrowser(link, activity);
    }

    /** x of the point the player screen opens from and closes to (the mini player button). */
    public static float getSnackbarOffset(Context context) {
        return DisplayUtils.getShortSide(context) / 2f;
    }

    /** y of the point the player screen opens from and closes to (the mini player button). */
    public static float getOffset(Context context) {
        return DisplayUtils.getLongSide(context)
                - context.getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height) / 2f;
    }

    /** Diameter of the station circle of the player, in px. */
    public static float getCircleSize() {
        return DisplayUtils.getShortSide(App.appContext) * 0.6f;
    }

    public static int getCircleSizeInt() {
        return (int) getCircleSize();
    }

    /** Width of the neighbour station name beside the circle, in px. */
    public static float getSmallTextSize() {
        return DisplayUtils.getShortSide(App.appContext) * 0.08f;
    }

    /** Width of the neighbour card edge shown beside the track card, in px. */
    public static float getCircleScale() {
        return DisplayUtils.getShortSide(App.appContext) * 0.06f;
    }

    /** Width of the track card, in px. */
    public static float getCardWidth() {
        return DisplayUtils.getShortSide(App.appContext) * 0.7f;
    }

    /** Size of the track image, in px. */
    public static int getRadius() {
        return (int) getCardWidth();
    }

    public static int getMarginStandard(Activity activity) {
        return activity.getResources().getDimensionPixelSize(R.dimen.margin_standard);
    }

    /** A ripple circle that grows and fades out, repeated. */
    public static AnimatorSet createDismissAnimator(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 3f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        for (ObjectAnimator animator : new ObjectAnimator[]{scaleX, scaleY, alpha}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setDuration(2000);
        return set;
    }

    /** A short press pulse: the view shrinks a little and comes back. */
    public static AnimatorSet createScalePulse(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f));
        set.setDuration(300);
        return set;
    }

    /** The blinking of the record dot, repeated. */
    public static AnimatorSet createPulseAnimator(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f, 1f);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.play(alpha);
        set.setDuration(1000);
        return set;
    }

    public static AnimatorSet animateAlpha(View view, float alpha) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), alpha));
        set.setDuration(200);
        return set;
    }

    public static AnimatorSet animateTranslationX(View view, float translationX) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), translationX));
        set.setDuration(200);
        return set;
    }

    /** Asks for the storage permission the recording needs (answer: request code 3001). */
    public static void requestStoragePermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3001);
    }

    /** The permissions whose result is not PERMISSION_GRANTED. */
    public static List<String> selectUnmatched(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied;
    }

    /** Position in ms for a 0..1000 seek bar value. */
    public static long progressToPosition(int progress, long duration) {
        return (long) (progress / 1000.0 * duration);
    }

    public static String formatMinutes(int minutes) {
        return App.appContext.getResources().getQuantityString(
                R.plurals.minutes, minutes, minutes);
    }

    /** The first child (at any depth) of the given type, or null. */
    public static View findChildOfType(ViewGroup parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findChildOfType((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Date of the last favorites sync as the server gave it, or null before the first sync.
     */
    public static String getDateSync(Context context) {
        return context.getSharedPreferences("favorites_sync", Context.MODE_PRIVATE)
                .getString("date_sync", null);
    }

    public static void saveDateSync(Context context, String dateSync) {
        context.getSharedPreferences("favorites_sync", Context.MODE_PRIVATE)
                .edit().putString("date_sync", dateSync).apply();
    }

    public static <T> Single<T> requireNonNull(Single<T> single) {
        return Objects.requireNonNull(single);
    }

    /**
     * Logs an error of a background call that has nobody to show it to.
     */
    public static void handleError(Throwable error) {
        logError(error);
    }

    /**
     * An id made once for this installation and kept in the preferences; the server tells devices
     * apart by it.
     */
    public static synchronized String getUuid() {
        SharedPreferences prefs = App.appContext
                .getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * The "more" sheet of a unit: share it when shareable, add it to / remove it from the
     * favorites when it can be a favorite, and delete it when it is a record (the listener is told
     * of the changed record, station or unit).
     */
    public static void showUnitOptions(BasePlaylistUnit unit,
                                       FragmentActivity activity,
                                       ContentListener listener) {
        if (unit == null || activity == null) {
            return;
        }
        List<BottomSheetItem> items = new ArrayList<>();
        if (unit.isShareable()) {
            items.add(new BottomSheetItem(activity.getString(R.string.share), -1, item -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, unit.getShareString(activity));
                activity.startActivity(Intent.createChooser(intent, null));
            }));
        }
        if (unit instanceof Favoritable && ((Favoritable) unit).isFavoritable()) {
            Favoritable favoritable = (Favoritable) unit;
            items.add(new BottomSheetItem(activity.getString(favoritable.isFavorite()
                    ? R.string.remove_from_favorites_button
                    : R.string.add_to_favorites_button), -1, item -> {
                boolean favorite = !favoritable.isFavorite();
                favoritable.setFavorite(favorite);
                if (listener != null) {
                    if (favorite) {
                        listener.onStationSelected(favoritable);
                    } else {
                        listener.onStationRemoved(favoritable);
                    }
                    listener.onUnitChanged(unit);
                }
            }));
        }
        if (unit instanceof Record) {
            items.add(new BottomSheetItem(activity.getString(R.string.delete),
                    R.drawable.ic_bottom_sheet_delete, item -> {
                        if (listener != null) {
                            listener.onRecordChanged((Record) unit);
                        }
                    }));
        }
        if (!items.isEmpty()) {
            BottomSheet.show(activity, items, () -> { });
        }
    }

    /**
     * The stored login, or null when nobody is logged in.
     */
    public static Session getSession(Context context) {
        String json = context.getSharedPreferences("session", Context.MODE_PRIVATE)
                .getString("session", null);
        return json == null ? null
                : new Gson().fromJson(json, Session.class);
    }

    /**
     * Stores the login; null removes it.
     */
    public static void saveSession(Context context, Session session) {
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("session", session == null ? null : new Gson().toJson(session))
                .apply();
    }

    /** True until setFirstLaunch(activity, false) is stored (asks for permissions on the first start). */
    public static boolean isFirstLaunch(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("first_launch", true);
    }

    public static void setFirstLaunch(Activity activity, boolean firstLaunch) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("first_launch", firstLaunch).apply();
    }

    /** A long snackbar with the message and one action button. */
    public static void showMessage(Activity activity, String message, String action,
                                   View.OnClickListener listener) {
        Snackbar.make(activity.findViewById(android.R.id.content), message,
                Snackbar.LENGTH_LONG).setAction(action, listener).show();
    }

    /** Moves the view vertically to translationY. */
    public static AnimatorSet animateTranslationY(View view, int translationY) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), translationY));
        set.setDuration(200);
        return set;
    }

    /** Side of the floating play button, in pixels. */
    public static int getPlayButtonSize(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.play_button_size);
    }

    /** End margin of the floating play button, in pixels; read as 0 while unset. */
    public static Integer playButtonMargin;
}
