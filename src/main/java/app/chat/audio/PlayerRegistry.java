/*
 * Shared state for AudioPlayerManager: players by message id in insertion order, and one subject
 * relaying all their events.
 */
package app.chat.audio;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayerRegistry
{
    public final Map<String, AudioPlayback> players = new LinkedHashMap<>();
    public final PublishSubject<AudioPlayback.State> eventSubject = PublishSubject.create();
}
