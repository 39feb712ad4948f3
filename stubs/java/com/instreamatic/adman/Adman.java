// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. It serves no ad unless a test gives it one (setAdForTest): then preload
// reports READY with that ad, and play reports STARTED, the player's progress every 500 ms and
// COMPLETED at the ad's end, each on the main thread as the SDK does. Without an ad no event is
// sent (the ad request never answers), so playback is not held up.
package com.instreamatic.adman;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.instreamatic.adman.event.AdmanEvent;
import com.instreamatic.adman.event.EventDispatcher;
import com.instreamatic.adman.voice.AdmanVoice;
import com.instreamatic.player.AudioPlayer;
import com.instreamatic.vast.model.VASTInline;

public class Adman implements IAdman {

    private static VASTInline testAd;
    private static int testAdMillis;

    /** Set by tests only: the ad every ad request gets from now on, and its length; null: no ad. */
    public static void setAdForTest(VASTInline ad, int millis) {
        testAd = ad;
        testAdMillis = millis;
    }

    private static final int TICK_MILLIS = 500;

    private final EventDispatcher dispatcher = new EventDispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioPlayer player = new AudioPlayer();
    private VASTInline currentAd;
    private int adMillis;

    public Adman(Context context, AdmanRequest request) {
    }

    @Override
    public void preload() {
        VASTInline ad = testAd;
        int millis = testAdMillis;
        if (ad != null) {
            handler.post(() -> {
                currentAd = ad;
                adMillis = millis;
                dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.READY));
            });
        }
    }

    @Override
    public void sendCanShow() {
    }

    @Override
    public void play() {
        if (currentAd == null) {
            return;
        }
        handler.post(() -> {
            dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.STARTED));
            tick(0);
        });
    }

    private void tick(int position) {
        if (position >= adMillis) {
            player.reportProgress(adMillis, adMillis);
            dispatcher.dispatch(new AdmanEvent(AdmanEvent.Type.COMPLETED));
            return;
        }
        player.reportProgress(position, adMillis);
        handler.postDelayed(() -> tick(position + TICK_MILLIS), TICK_MILLIS);
    }

    @Override
    public VASTInline getCurrentAd() {
        return currentAd;
    }

    @Override
    public AudioPlayer getPlayer() {
        return player;
    }

    @Override
    public void addListener(AdmanEvent.Listener listener) {
        dispatcher.addListener(AdmanEvent.TYPE, listener);
    }

    @Override
    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void bindModule(AdmanVoice module) {
    }
}
