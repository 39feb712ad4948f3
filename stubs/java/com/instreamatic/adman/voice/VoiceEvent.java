// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.adman.voice;

public class VoiceEvent {
    public static final String TYPE = "voice";

    public enum Type {
        RESPONSE,
        FAIL
    }

    public interface Listener {
        void onVoiceEvent(VoiceEvent event);
    }

    private final Type type;

    public VoiceEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
