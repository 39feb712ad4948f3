/*
 * Immutable snapshot of an ad for display: text, link, banner URL, current position and total
 * length. getText builds a label from the localized advertisement string plus the remaining time.
 * equals and hashCode cover all five fields, so two snapshots with the same values are treated as
 * equal.
 */
package app.advertising.state;

import app.playback2.DateTimeUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdState {
    public final String text;
    public final String link;
    public final String bannerUrl;
    public final long duration;
    public final long length;

    public AdState(String text, String link, String bannerUrl, long duration, long length) {
        this.text = text;
        this.link = link;
        this.bannerUrl = bannerUrl;
        this.duration = duration;
        this.length = length;
    }

    public final String getText() {
        // With length 30000 and duration 12000, 18000 remains and is formatted after the label. If
        // duration reaches or passes length, the value clamps to 0 and only the label is shown.
        long remaining = this.length - this.duration;
        long left = Math.max(remaining, 0L);
        String result;
        if (left == 0L) {
            result = App.appContext.getString(R.string.advertisement);
            Intrinsics.checkExpressionValueIsNotNull(result, "App.getContext().getString(R.string.advertisement)");
        } else {
            String time = DateTimeUtils.formatDurationMillis(left);
            Intrinsics.checkExpressionValueIsNotNull(time, "DateUtils.formatTime(left)");
            result = App.appContext.getString(R.string.advertisement) + " " + time;
        }

        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdState) {
                AdState state = (AdState) other;
                // Intrinsics.areEqual treats two null strings as equal, so null link or banner
                // fields compare without error.
                if (Intrinsics.areEqual(this.text, state.text) && Intrinsics.areEqual(this.link, state.link) && Intrinsics.areEqual(this.bannerUrl, state.bannerUrl) && this.duration == state.duration && this.length == state.length) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.text;
        // A null string contributes 0. Each step multiplies by 31 before the next field is added.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.link;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bannerUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        long number = this.duration;
        // Folds a long into an int by XORing its high and low 32 bits, the same way Long.hashCode
        // does.
        result = (result + (int) (number ^ number >>> 32)) * 31;
        number = this.length;
        return result + (int) (number ^ number >>> 32);
    }

    public String toString() {
        // Lists the raw fields, including text, not the label that getText builds.
        return "AdState(text=" + this.text + ", link=" + this.link + ", bannerUrl=" + this.bannerUrl + ", duration=" + this.duration + ", length=" + this.length + ")";
    }
}
