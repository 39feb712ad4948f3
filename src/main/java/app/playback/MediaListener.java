/*
 * Forwards ad callbacks from AdManager into one PlaybackManager. Completion, failure and the
 * "none" outcome all end in the same static PlaybackManager.handleAdFinished call with the ad
 * type. Start and ready callbacks do nothing.
 */
package app.playback;

import app.advertising.AdManager;
import app.advertising.AdType;
import app.advertising.state.AdState;

public class MediaListener implements AdManager.AdListener {

    public final PlaybackManager manager;

    public MediaListener(PlaybackManager manager1) {
        manager = manager1;
    }

    @Override
    public void onStarted(AdType adType) {

    }

    @Override
    public void onReady(AdType adType) {

    }

    @Override
    public void onCompleted(AdType adType) {
        PlaybackManager.handleAdFinished(manager, adType);
    }

    @Override
    public void onStateChanged(AdState adState, AdType adType) {
        // State changes count only for the ad type the manager is waiting on; others are ignored.
        // adState is stored before any state listener is called, so listeners that read the
        // manager see the new state.
        if (adType.equals(manager.pendingAdType)) {
            manager.adState = adState;
            for (PlaybackManager.AdStateListener listener : manager.stateListeners) {
                listener.onAdStateChanged(adState);
            }
        }
    }

    @Override
    public void onFailed(AdType adType) {
        PlaybackManager.handleAdFinished(manager, adType);
    }

    @Override
    public void onNone(AdType adType) {
        PlaybackManager.handleAdFinished(manager, adType);
    }

}
