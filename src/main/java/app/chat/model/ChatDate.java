/*
 * Immutable pair of a timestamp in milliseconds and its already formatted text. Equality covers
 * both fields, so equal dates compare, hash and print alike. A null formatDate is rejected in the
 * constructor.
 */
package app.chat.model;

import kotlin.jvm.internal.Intrinsics;

public final class ChatDate {
    public final String formatDate;
    public final long timeMillis;

    public ChatDate(long j, String str) {
        if (str != null) {
            this.timeMillis = j;
            this.formatDate = str;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "formatDate");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatDate) {
                ChatDate other = (ChatDate) obj;
                return this.timeMillis == other.timeMillis && Intrinsics.areEqual(this.formatDate, other.formatDate);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.timeMillis;
        String str = this.formatDate;
        // Folds the long into an int by XOR of its two halves, multiplies by 31 and adds the
        // text's hash; for a timeMillis of 3 that gives 93 plus formatDate.hashCode().
        return str != null ? str.hashCode() + (((int) (j ^ (j >>> 32))) * 31) : ((int) (j ^ (j >>> 32))) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ChatDate(time=");
        builder.append(this.timeMillis);
        builder.append(", formatDate=");
        builder.append(this.formatDate);
        builder.append(")");
        return builder.toString();
    }
}
