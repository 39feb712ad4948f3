// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.adman;

import com.instreamatic.adman.event.AdmanEvent;
import com.instreamatic.adman.event.EventDispatcher;
import com.instreamatic.adman.voice.AdmanVoice;
import com.instreamatic.player.AudioPlayer;
import com.instreamatic.vast.model.VASTInline;

public interface IAdman {
    void preload();

    void sendCanShow();

    void play();

    VASTInline getCurrentAd();

    AudioPlayer getPlayer();

    void addListener(AdmanEvent.Listener listener);

    EventDispatcher getDispatcher();

    void bindModule(AdmanVoice module);
}
