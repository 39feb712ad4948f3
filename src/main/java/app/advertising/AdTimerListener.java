/*
 * Receives ad callbacks from AdManager and acts only on completion, which stamps the last-ad time
 * used by AdTimer.canShowAd. Every other callback does nothing.
 */
package app.advertising;

import app.advertising.state.AdState;

public class AdTimerListener implements AdManager.AdListener {

    public final AdTimer timer;

    public AdTimerListener(AdTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onReady(AdType adType) {

    }

    @Override
    public void onStarted(AdType adType) {

    }

    @Override
    public void onCompleted(AdType adType) {
        // Restarts the interval countdown from the moment this ad finished.
        timer.saveLastAdTime();
    }

    @Override
    public void onNone(AdType adType) {
        
    }

    @Override
    public void onFailed(AdType adType) {
        
    }

    @Override
    public void onStateChanged(AdState adState, AdType adType) {
        
    }
}
