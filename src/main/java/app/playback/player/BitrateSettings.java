/*
 * Process-wide bitrate setting kept in the app's private shared preferences under "bitrate", read
 * as 1 when unset. A change is written synchronously and then announced to every registered
 * listener.
 */
package app.playback.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.evroren.recradio.App;

import java.util.HashSet;
import java.util.Set;

public class BitrateSettings {

    public interface BitrateChangeListener {
        void onBitrateChanged(int bitrate);
    }

    public final Set<BitrateChangeListener> listeners = new HashSet<>();

    private BitrateSettings() {
    }

    public int getBitrate() {
        SharedPreferences prefs = App.appContext.getSharedPreferences(
                App.appContext.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("bitrate", 1);
    }

    public void setBitrate(int bitrate) {
        // Storing the same value again returns early, so listeners fire only on a real change.
        if (getBitrate() == bitrate) {
            return;
        }

        SharedPreferences.Editor editor = App.appContext.getSharedPreferences(
                App.appContext.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putInt("bitrate", bitrate);
        // The write finishes before any listener is told.
        editor.commit();

        for (BitrateChangeListener listener : listeners) {
            listener.onBitrateChanged(bitrate);
        }
    }

    public void addBitrateListener(BitrateChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * The holder class creates the singleton only when INSTANCE is first read.
     */
    public static class InstanceHolder {
        public static final BitrateSettings INSTANCE = new BitrateSettings();
    }
}
