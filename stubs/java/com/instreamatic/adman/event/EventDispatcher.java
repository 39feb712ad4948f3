// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. It serves no ad unless a test gives it one (Adman.setAdForTest).
package com.instreamatic.adman.event;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    private final List<AdmanEvent.Listener> admanListeners = new ArrayList<>();

    // Only the ad events (AdmanEvent.TYPE) are ever sent; voice listeners are not kept.
    public void addListener(String type, Object listener) {
        if (AdmanEvent.TYPE.equals(type)) {
            admanListeners.add((AdmanEvent.Listener) listener);
        }
    }

    public void dispatch(AdmanEvent event) {
        for (AdmanEvent.Listener listener : new ArrayList<>(admanListeners)) {
            listener.onAdmanEvent(event);
        }
    }
}
