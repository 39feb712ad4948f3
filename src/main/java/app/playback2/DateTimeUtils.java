/*
 * Formats durations and dates for display. Durations become m:ss or h:mm:ss strings with ASCII
 * digits. Dates become localized today, yesterday or day-before-yesterday words, optionally with
 * the time, and otherwise an absolute date. formatDateString and formatTimestamp both end in
 * formatRelativeDate, which returns an empty string for null or on any exception.
 */
package app.playback2;

import android.text.TextUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class DateTimeUtils {
    /**
     * Used only to parse incoming strings made of a two-digit day, month and year separated by
     * dots. Like the other formats, it takes the default locale as it is when the class first
     * loads.
     */
    public static SimpleDateFormat parseFormat = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());


    /**
     * Minutes are not wrapped into hours: 125 gives 2:05, and 3725 gives 62:05.
     */
    public static String formatDurationSeconds(int durationSec) {
        long minutes = durationSec / 60;
        long seconds = durationSec % 60;
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public static String formatDurationMillis(long durationMillis) {
        long minutes = durationMillis / 60000L;
        // Leftover milliseconds are cut off. For example, 125999 ms gives 2 minutes and 125 % 60 =
        // 5 seconds, so 2:05.
        long seconds = durationMillis / 1000L % 60L;
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public static String formatTimestamp(long timestamp, boolean wordOnly) {
        return formatRelativeDate(new Date(timestamp), wordOnly);
    }

    public static String formatDateString(String dateString, boolean wordOnly) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        try {
            Date date = null;
            if (!TextUtils.isEmpty(dateString)) {
                try {
                    // An unparseable string leaves date null, which formatRelativeDate turns into
                    // an empty string.
                    date = parseFormat.parse(dateString);
                } catch (ParseException ignored) {
                }
            }
            return formatRelativeDate(date, wordOnly);
        } catch (Throwable e) {
            Timber.e(e);
            return "";
        }
    }

    public static String formatRelativeDate(Date date, boolean wordOnly) {
        if (date == null) {
            return "";
        }
        try {
            String timeString = timeFormat.format(date);
            // Both sides are compared by era, year and day of year in the default time zone, so
            // any time on the same calendar day matches.
            Calendar today = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(date);
            if (today.get(Calendar.ERA) == currentDate.get(Calendar.ERA)
                    && today.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)) {
                return wordOnly ? App.appContext.getString(R.string.today)
                        : String.format(App.appContext.getString(R.string.today_format), timeString);
            }
            Calendar yesterday = Calendar.getInstance();
            // Calendar.add rolls over month and year borders, so a date on the first day of a year
            // is still compared against the last day of the previous year.
            yesterday.add(Calendar.DATE, -1);
            Calendar compareDate = Calendar.getInstance();
            compareDate.setTime(date);
            if (yesterday.get(Calendar.ERA) == compareDate.get(Calendar.ERA)
                    && yesterday.get(Calendar.YEAR) == compareDate.get(Calendar.YEAR)
                    && yesterday.get(Calendar.DAY_OF_YEAR) == compareDate.get(Calendar.DAY_OF_YEAR)) {
                return wordOnly ? App.appContext.getString(R.string.yesterday)
                        : String.format(App.appContext.getString(R.string.yesterday_format), timeString);
            }
            Calendar beforeYesterday = Calendar.getInstance();
            beforeYesterday.add(Calendar.DATE, -2);
            compareDate = Calendar.getInstance();
            compareDate.setTime(date);
            if (beforeYesterday.get(Calendar.ERA) == compareDate.get(Calendar.ERA)
                    && beforeYesterday.get(Calendar.YEAR) == compareDate.get(Calendar.YEAR)
                    && beforeYesterday.get(Calendar.DAY_OF_YEAR) == compareDate.get(Calendar.DAY_OF_YEAR)) {
                return wordOnly ? App.appContext.getString(R.string.the_day_before_yesterday)
                        : String.format(App.appContext.getString(R.string.the_day_before_yesterday_format), timeString);
            }
            // Dates older than two days, and any date after today, fall through to the absolute
            // format, which includes the time unless wordOnly is set.
            return wordOnly ? dateFormat.format(date) : dateTimeFormat.format(date);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    public static String formatSignedDuration(long durationMillis) {
        // The parts are computed from the absolute value and the sign is added at the end. For
        // example, -3725000 gives 1 h, 2 min and 5 s, so -1:02:05, and -500 gives -0:00.
        long absMillis = Math.abs(durationMillis);
        long hours = absMillis / 3600000L;
        long minutes = absMillis / 60000L % 60L;
        long seconds = absMillis / 1000L % 60L;
        String timeString = hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
        return durationMillis < 0 ? "-" + timeString : timeString;
    }
}
