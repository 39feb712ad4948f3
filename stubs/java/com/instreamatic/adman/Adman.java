// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.adman;

import android.content.Context;

import com.instreamatic.adman.event.AdmanEvent;
import com.instreamatic.adman.event.EventDispatcher;
import com.instreamatic.adman.voice.AdmanVoice;
import com.instreamatic.player.AudioPlayer;
import com.instreamatic.vast.model.VASTInline;

public class Adman implements IAdman {

    private final EventDispatcher dispatcher = new EventDispatcher();

    public Adman(Context context, AdmanRequest request) {
    }

    @Override
    public void preload() {
    }

    @Override
    public void sendCanShow() {
    }

    @Override
    public void play() {
    }

    @Override
    public VASTInline getCurrentAd() {
        return null;
    }

    @Override
    public AudioPlayer getPlayer() {
        return null;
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
