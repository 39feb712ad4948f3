// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.player;

public class AudioPlayer {

    public interface ProgressListener {
        void onProgressChange(int progress, int duration);
    }

    // The stand-in never plays, so no progress is reported.
    public void setProgressListener(ProgressListener listener) {
    }
}
