// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.adman.event;

public class AdmanEvent {
    public static final String TYPE = "adman";

    public enum Type {
        READY,
        STARTED,
        COMPLETED,
        NONE,
        FAILED
    }

    public interface Listener {
        void onAdmanEvent(AdmanEvent event);
    }

    private final Type type;

    public AdmanEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
