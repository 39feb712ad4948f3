// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.adman.event;

public class EventDispatcher {

    // No event is ever sent, so listeners are not kept.
    public void addListener(String type, Object listener) {
    }
}
