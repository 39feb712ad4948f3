/*
 * Holds the SharedPreferences key names for chat state. Through the Companion Helper, it reads and
 * writes some of them in a private preferences file named after the app's package. Missing string
 * values come back as empty strings, and a missing last message id comes back as 0.
 */
package app.chat.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefKeys {

    public static final String getAudioPermissionAskedPrefKey() {
        return "audio_permission_asked_pref";
    }

    public static final String getClientMessageIdPrefKey() {
        return "client_message_id_pref";
    }

    public static final String getTempPhonePrefKey() {
        return "temp_phone_pref";
    }

    public static final String getLastMessageIdPrefKey() {
        return "last_message_id_pref";
    }

    public static final String getPlayerIdPrefKey() {
        return "player_id_pref";
    }

    public static final String getTempNamePrefKey() {
        return "temp_name_pref";
    }

    public static final String getDeviceCodePrefKey() {
        return "device_code_pref";
    }

    public static final String getPhonePrefKey() {
        return "phone_pref";
    }


    public static final String getClientMessageIdIndexPrefKey() {
        return "client_message_id_index_pref";
    }

    /**
     * Single shared Helper instance through which callers reach the preference accessors.
     */
    public static final PrefKeys.Helper Companion = new PrefKeys.Helper();

    public static final class Helper {
        /**
         * Uses apply, so the player id is written to memory at once and to disk asynchronously,
         * with no commit result returned.
         */
        public final void setPlayerId(Context context, String playerId) {
            SharedPreferences.Editor editor = this.getPreferences(context).edit();
            PrefKeys.getPlayerIdPrefKey();
            editor.putString(getPlayerIdPrefKey(), playerId).apply();
        }

        public final long getLastMessageId(Context context) {
            SharedPreferences preferences = this.getPreferences(context);
            PrefKeys.getLastMessageIdPrefKey();
            // Returns 0 when no last message id has been stored.
            return preferences.getLong(getLastMessageIdPrefKey(), 0L);
        }

        public final String getPlayerId(Context context) {
            SharedPreferences preferences = this.getPreferences(context);
            PrefKeys.getPlayerIdPrefKey();
            // Returns an empty string when no player id is stored, so callers test for emptiness
            // rather than null.
            return preferences.getString(getPlayerIdPrefKey(), "");
        }

        public final String getPhone(Context context) {
            SharedPreferences preferences = this.getPreferences(context);
            PrefKeys.getPhonePrefKey();
            return preferences.getString(getPhonePrefKey(), "");
        }

        public final String getDeviceCode(Context context) {
            SharedPreferences preferences = this.getPreferences(context);
            PrefKeys.getDeviceCodePrefKey();
            return preferences.getString(getDeviceCodePrefKey(), "");
        }

        public final String getTempPhone(Context context) {
            SharedPreferences preferences = this.getPreferences(context);
            PrefKeys.getTempPhonePrefKey();
            return preferences.getString(getTempPhonePrefKey(), "");
        }

        public final SharedPreferences getPreferences(Context context) {
            // Mode 0 is MODE_PRIVATE. Every accessor uses this same package-named file, so a value
            // written by one of them can be read by the others.
            return context.getSharedPreferences(context.getPackageName(), 0);
        }

        public Helper() {
        }
    }

}
