package app.util;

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
        timber.log.Timber.e(error);
    }

    /**
     * Shows a dialog with the message, an optional title, an OK button and, when a negative
     * listener is given, a Cancel button. Does nothing while the activity is finishing.
     */
    public static void showDialog(android.app.Activity activity, String title, String message,
                                  android.content.DialogInterface.OnClickListener positiveListener,
                                  android.content.DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity)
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
    public static void showDialog(android.app.Activity activity, String message,
                                  android.content.DialogInterface.OnClickListener positiveListener,
                                  android.content.DialogInterface.OnClickListener negativeListener) {
        showDialog(activity, null, message, positiveListener, negativeListener);
    }

    /**
     * A grey circle, shown in round images while they load.
     */
    public static android.graphics.drawable.Drawable createCircleDrawable() {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        drawable.setColor(0xFF3A3A3A);
        return drawable;
    }

    /**
     * A grey rectangle, shown in square images while they load.
     */
    public static android.graphics.drawable.Drawable createProgressDrawable() {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        drawable.setColor(0xFF3A3A3A);
        return drawable;
    }

    /**
     * Stores the session of a successful sign-in (e-mail, registration or social). Returns an
     * empty string on success, otherwise the message to show.
     */
    public static String storeAuthSession(com.evroren.recradio.data.model.auth.AuthTypeEnum authType,
                                          com.evroren.recradio.data.model.auth.AuthResponse response) {
        com.evroren.recradio.data.model.user.User user = response.getUserResult().getUser();
        if (android.text.TextUtils.isEmpty(response.getDeviceCode()) || user == null) {
            return com.evroren.recradio.App.appContext.getString(com.evroren.recradio.black.R.string.error_general);
        }
        app.viewmodel.session.SessionRepository.InstanceHolder.instance.setSession(
                new com.evroren.recradio.data.model.session.Session(authType, response.getDeviceCode(), user));
        return "";
    }

    /**
     * Opens the login screen.
     */
    public static void openLogin(android.app.Activity activity) {
        activity.startActivity(com.evroren.recradio.activity.login.LoginActivity.getStartIntent(activity));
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
    public static boolean hasStoragePermission(android.content.Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system settings page of this app (where a denied permission can be granted).
     */
    public static void openAppSettings(android.app.Activity activity) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Opens a link in the app's web page screen, with the title in its bar.
     */
    public static void openLink(android.app.Activity activity, String link, String title) {
        activity.startActivity(com.evroren.recradio.activity.webView.WebViewActivity.createIntent(activity, link, title, true, false, null));
    }

    /**
     * The options sheet of a unit: add to / remove from favorites (favoritable units; removing
     * reports onStationSelected, adding onStationRemoved), delete (records; reports
     * onRecordChanged) and share (shareable units). The listener may be null.
     */
    public static void showRecordActions(com.evroren.recradio.data.model.BasePlaylistUnit unit, android.app.Activity activity,
                                         app.playback2.ContentListener listener) {
        java.util.List<app.playback.dialog.BottomSheetItem> items = new java.util.ArrayList<>();
        if (unit instanceof app.favorite.Favoritable && ((app.favorite.Favoritable) unit).isFavoritable()) {
            app.favorite.Favoritable favoritable = (app.favorite.Favoritable) unit;
            boolean favorite = favoritable.isFavorite();
            items.add(new app.playback.dialog.BottomSheetItem(activity.getString(favorite
                    ? com.evroren.recradio.black.R.string.remove_from_favorites_button
                    : com.evroren.recradio.black.R.string.add_to_favorites_button), -1, item -> {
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
        if (unit instanceof com.evroren.recradio.data.model.records.Record) {
            items.add(new app.playback.dialog.BottomSheetItem(activity.getString(com.evroren.recradio.black.R.string.delete),
                    com.evroren.recradio.black.R.drawable.ic_bottom_sheet_delete, item -> {
                if (listener != null) {
                    listener.onRecordChanged((com.evroren.recradio.data.model.records.Record) unit);
                }
            }));
        }
        if (unit.isShareable()) {
            items.add(new app.playback.dialog.BottomSheetItem(activity.getString(com.evroren.recradio.black.R.string.share), -1, item -> {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, unit.getShareString(activity));
                activity.startActivity(android.content.Intent.createChooser(intent, null));
            }));
        }
        app.playback.dialog.BottomSheet.show(activity, items, () -> {
        });
    }

    /**
     * Asks Facebook for the signed-in user's profile fields and emits them as credentials.
     */
    public static void fetchGraphProfile(com.facebook.AccessToken token, String fields,
                                         io.reactivex.SingleEmitter<app.social.SocialCredentials> emitter) {
        com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(token, (object, response) -> {
            if (emitter.isDisposed()) {
                return;
            }
            if (object == null) {
                emitter.onError(new app.social.AuthException(3));
                return;
            }
            emitter.onSuccess(new app.social.SocialCredentials(object.optString("id"), object.optString("gender"), token));
        });
        android.os.Bundle parameters = new android.os.Bundle();
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    // ---- playback area (player, alarm, timer, records) ----

    /** Cached side padding of the station pager (PlayerFragment). */
    public static Float sidePadding;
    /** Cached spare margin of the tracks pager (TracksPlayerFragment). */
    public static Float unusedMargin;

    public static android.graphics.Bitmap getBitmapFromDrawable(android.content.Context context, int drawableRes) {
        android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
            return ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static android.content.SharedPreferences alarmPrefs(android.content.Context context) {
        return context.getSharedPreferences("alarm", android.content.Context.MODE_PRIVATE);
    }

    public static String getPrefix(android.content.Context context) {
        return alarmPrefs(context).getString("prefix", null);
    }

    public static void savePrefix(android.content.Context context, String prefix) {
        alarmPrefs(context).edit().putString("prefix", prefix).apply();
    }

    public static int getHour(android.content.Context context) {
        return alarmPrefs(context).getInt("hour", 8);
    }

    public static void saveHour(android.content.Context context, int hour) {
        alarmPrefs(context).edit().putInt("hour", hour).apply();
    }

    public static int getMinute(android.content.Context context) {
        return alarmPrefs(context).getInt("minute", 0);
    }

    public static void saveMinute(android.content.Context context, int minute) {
        alarmPrefs(context).edit().putInt("minute", minute).apply();
    }

    public static boolean getAlarmFlag(android.content.Context context) {
        return alarmPrefs(context).getBoolean("alarm_set", false);
    }

    public static void saveAlarmFlag(android.content.Context context, boolean set) {
        alarmPrefs(context).edit().putBoolean("alarm_set", set).apply();
    }

    public static long getAlarmTime(android.content.Context context) {
        return alarmPrefs(context).getLong("alarm_time", 0);
    }

    public static void saveAlarmTime(android.content.Context context, long time) {
        alarmPrefs(context).edit().putLong("alarm_time", time).apply();
    }

    public static void openInBrowser(String url, android.app.Activity activity) {
        if (activity == null || android.text.TextUtils.isEmpty(url)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /** Opens the link of an ad; the title is the ad's link text. */
    public static void openAdLink(android.app.Activity activity, String link, String title) {
        openInBrowser(link, activity);
    }

    /** x of the point the player screen opens from and closes to (the mini player button). */
    public static float getSnackbarOffset(android.content.Context context) {
        return app.playback2.DisplayUtils.getShortSide(context) / 2f;
    }

    /** y of the point the player screen opens from and closes to (the mini player button). */
    public static float getOffset(android.content.Context context) {
        return app.playback2.DisplayUtils.getLongSide(context)
                - context.getResources().getDimensionPixelSize(com.evroren.recradio.black.R.dimen.bottom_navigation_height) / 2f;
    }

    /** Diameter of the station circle of the player, in px. */
    public static float getCircleSize() {
        return app.playback2.DisplayUtils.getShortSide(com.evroren.recradio.App.appContext) * 0.6f;
    }

    public static int getCircleSizeInt() {
        return (int) getCircleSize();
    }

    /** Width of the neighbour station name beside the circle, in px. */
    public static float getSmallTextSize() {
        return app.playback2.DisplayUtils.getShortSide(com.evroren.recradio.App.appContext) * 0.08f;
    }

    /** Width of the neighbour card edge shown beside the track card, in px. */
    public static float getCircleScale() {
        return app.playback2.DisplayUtils.getShortSide(com.evroren.recradio.App.appContext) * 0.06f;
    }

    /** Width of the track card, in px. */
    public static float getCardWidth() {
        return app.playback2.DisplayUtils.getShortSide(com.evroren.recradio.App.appContext) * 0.7f;
    }

    /** Size of the track image, in px. */
    public static int getRadius() {
        return (int) getCardWidth();
    }

    public static int getMarginStandard(android.app.Activity activity) {
        return activity.getResources().getDimensionPixelSize(com.evroren.recradio.black.R.dimen.margin_standard);
    }

    /** A ripple circle that grows and fades out, repeated. */
    public static android.animation.AnimatorSet createDismissAnimator(android.view.View view) {
        android.animation.ObjectAnimator scaleX = android.animation.ObjectAnimator.ofFloat(view, "scaleX", 1f, 3f);
        android.animation.ObjectAnimator scaleY = android.animation.ObjectAnimator.ofFloat(view, "scaleY", 1f, 3f);
        android.animation.ObjectAnimator alpha = android.animation.ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        for (android.animation.ObjectAnimator animator : new android.animation.ObjectAnimator[]{scaleX, scaleY, alpha}) {
            animator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
        }
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setDuration(2000);
        return set;
    }

    /** A short press pulse: the view shrinks a little and comes back. */
    public static android.animation.AnimatorSet createScalePulse(android.view.View view) {
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.playTogether(android.animation.ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f),
                android.animation.ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f));
        set.setDuration(300);
        return set;
    }

    /** The blinking of the record dot, repeated. */
    public static android.animation.AnimatorSet createPulseAnimator(android.view.View view) {
        android.animation.ObjectAnimator alpha = android.animation.ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f, 1f);
        alpha.setRepeatCount(android.animation.ValueAnimator.INFINITE);
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.play(alpha);
        set.setDuration(1000);
        return set;
    }

    public static android.animation.AnimatorSet animateAlpha(android.view.View view, float alpha) {
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.play(android.animation.ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), alpha));
        set.setDuration(200);
        return set;
    }

    public static android.animation.AnimatorSet animateTranslationX(android.view.View view, float translationX) {
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.play(android.animation.ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), translationX));
        set.setDuration(200);
        return set;
    }

    /** Asks for the storage permission the recording needs (answer: request code 3001). */
    public static void requestStoragePermission(androidx.fragment.app.Fragment fragment) {
        fragment.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3001);
    }

    /** The permissions whose result is not PERMISSION_GRANTED. */
    public static java.util.List<String> selectUnmatched(String[] permissions, int[] grantResults) {
        java.util.List<String> denied = new java.util.ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != android.content.pm.PackageManager.PERMISSION_GRANTED) {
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
        return com.evroren.recradio.App.appContext.getResources().getQuantityString(
                com.evroren.recradio.black.R.plurals.minutes, minutes, minutes);
    }

    /** The first child (at any depth) of the given type, or null. */
    public static android.view.View findChildOfType(android.view.ViewGroup parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            android.view.View child = parent.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof android.view.ViewGroup) {
                android.view.View found = findChildOfType((android.view.ViewGroup) child, type);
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
    public static String getDateSync(android.content.Context context) {
        return context.getSharedPreferences("favorites_sync", android.content.Context.MODE_PRIVATE)
                .getString("date_sync", null);
    }

    public static void saveDateSync(android.content.Context context, String dateSync) {
        context.getSharedPreferences("favorites_sync", android.content.Context.MODE_PRIVATE)
                .edit().putString("date_sync", dateSync).apply();
    }

    public static <T> io.reactivex.Single<T> requireNonNull(io.reactivex.Single<T> single) {
        return java.util.Objects.requireNonNull(single);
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
        android.content.SharedPreferences prefs = com.evroren.recradio.App.appContext
                .getSharedPreferences("device", android.content.Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * The "more" sheet of a unit: share it when shareable, add it to / remove it from the
     * favorites when it can be a favorite, and delete it when it is a record (the listener is told
     * of the changed record, station or unit).
     */
    public static void showUnitOptions(com.evroren.recradio.data.model.BasePlaylistUnit unit,
                                       androidx.fragment.app.FragmentActivity activity,
                                       app.playback2.ContentListener listener) {
        if (unit == null || activity == null) {
            return;
        }
        java.util.List<app.playback.dialog.BottomSheetItem> items = new java.util.ArrayList<>();
        if (unit.isShareable()) {
            items.add(new app.playback.dialog.BottomSheetItem(activity.getString(com.evroren.recradio.black.R.string.share), -1, item -> {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, unit.getShareString(activity));
                activity.startActivity(android.content.Intent.createChooser(intent, null));
            }));
        }
        if (unit instanceof app.favorite.Favoritable && ((app.favorite.Favoritable) unit).isFavoritable()) {
            app.favorite.Favoritable favoritable = (app.favorite.Favoritable) unit;
            items.add(new app.playback.dialog.BottomSheetItem(favoritable.getAddText(activity), -1, item -> {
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
        if (unit instanceof com.evroren.recradio.data.model.records.Record) {
            items.add(new app.playback.dialog.BottomSheetItem(activity.getString(com.evroren.recradio.black.R.string.delete),
                    com.evroren.recradio.black.R.drawable.ic_bottom_sheet_delete, item -> {
                        if (listener != null) {
                            listener.onRecordChanged((com.evroren.recradio.data.model.records.Record) unit);
                        }
                    }));
        }
        if (!items.isEmpty()) {
            app.playback.dialog.BottomSheet.show(activity, items, () -> { });
        }
    }

    /**
     * The stored login, or null when nobody is logged in.
     */
    public static com.evroren.recradio.data.model.session.Session getSession(android.content.Context context) {
        String json = context.getSharedPreferences("session", android.content.Context.MODE_PRIVATE)
                .getString("session", null);
        return json == null ? null
                : new com.google.gson.Gson().fromJson(json, com.evroren.recradio.data.model.session.Session.class);
    }

    /**
     * Stores the login; null removes it.
     */
    public static void saveSession(android.content.Context context, com.evroren.recradio.data.model.session.Session session) {
        context.getSharedPreferences("session", android.content.Context.MODE_PRIVATE).edit()
                .putString("session", session == null ? null : new com.google.gson.Gson().toJson(session))
                .apply();
    }

    /** True until setFirstLaunch(activity, false) is stored (asks for permissions on the first start). */
    public static boolean isFirstLaunch(android.app.Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), android.content.Context.MODE_PRIVATE)
                .getBoolean("first_launch", true);
    }

    public static void setFirstLaunch(android.app.Activity activity, boolean firstLaunch) {
        activity.getSharedPreferences(activity.getPackageName(), android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("first_launch", firstLaunch).apply();
    }

    /** A long snackbar with the message and one action button. */
    public static void showMessage(android.app.Activity activity, String message, String action,
                                   android.view.View.OnClickListener listener) {
        com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content), message,
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG).setAction(action, listener).show();
    }

    /** Moves the view vertically to translationY. */
    public static android.animation.AnimatorSet animateTranslationY(android.view.View view, int translationY) {
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.play(android.animation.ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), translationY));
        set.setDuration(200);
        return set;
    }

    /** Side of the floating play button, in pixels. */
    public static int getPlayButtonSize(android.content.Context context) {
        return context.getResources().getDimensionPixelSize(com.evroren.recradio.black.R.dimen.play_button_size);
    }

    /** End margin of the floating play button, in pixels; read as 0 while unset. */
    public static Integer playButtonMargin;

    /** The stored times of the last interstitial shows (empty when none are stored). */
    public static com.evroren.recradio.util.yandex.LastShows loadLastShows(android.content.Context context) {
        String json = context.getSharedPreferences(context.getPackageName(), android.content.Context.MODE_PRIVATE)
                .getString("last_shows", null);
        com.evroren.recradio.util.yandex.LastShows lastShows = json == null ? null
                : new com.google.gson.Gson().fromJson(json, com.evroren.recradio.util.yandex.LastShows.class);
        return lastShows != null ? lastShows : new com.evroren.recradio.util.yandex.LastShows();
    }
}
