// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. It serves no ad unless a test gives it one (Adman.setAdForTest).
package com.instreamatic.player;

public class AudioPlayer {

    public interface ProgressListener {
        void onProgressChange(int progress, int duration);
    }

    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    /** The ad player's position, as the SDK's player reports it while an ad plays (no sound here). */
    public void reportProgress(int progress, int duration) {
        if (progressListener != null) {
            progressListener.onProgressChange(progress, duration);
        }
    }
}
