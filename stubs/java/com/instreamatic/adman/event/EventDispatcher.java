// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.adman.event;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    private final List<Object[]> listeners = new ArrayList<>();

    public void addListener(String type, Object listener) {
        listeners.add(new Object[]{type, listener});
    }
}
