/*
 * Callback that receives the new bitrate value.
 */
package app.playback.listener;

public interface BitrateListener {
    void onBitrateChanged(int bitrate);
}
