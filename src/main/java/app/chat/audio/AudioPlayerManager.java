/*
 * Keeps one AudioPlayback per message id in a PlayerRegistry, creating each on first request from
 * that id's audio file path. Every new player's state events are forwarded into the registry's
 * shared subject, so callers can watch all players through one stream. stopPlaying walks the
 * registry and stops any player that reports it is playing.
 */
package app.chat.audio;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public final class AudioPlayerManager
{
    public final PlayerRegistry players;
    public final Context context;
    public AudioPlayback activePlayer;

    public AudioPlayerManager(Context context) {
        this.context = context;
        this.players = new PlayerRegistry();
    }

    public final AudioPlayback getOrCreatePlayer(String clientMessageId) {
        PlayerRegistry registry = players;
        Context context = this.context;
        AudioPlayback player;
        // Cached by id, so later calls reuse the same instance and its single subscription.
        if (registry.players.containsKey(clientMessageId)) {
            player = registry.players.get(clientMessageId);
        } else {
            try {
                AudioPlayback newInstance = new AudioPlayback(AudioFiles.Companion.audioFilePath(context, clientMessageId));
                registry.players.put(clientMessageId, newInstance);
                Observable<AudioPlayback.State> events = newInstance.observeEvents();
                Consumer<AudioPlayback.State> onNext = new PlayerEventConsumer<>(registry);
                events.subscribe(onNext);
                player = newInstance;
            } catch (Exception e) {
                player = null;
            }
        }
        return player;
    }

    public final void stopPlaying() {
        for (Map.Entry<String, AudioPlayback> audioPlaybackEntry : players.players.entrySet()) {
            if (audioPlaybackEntry.getValue().isPlaying()) {
                audioPlaybackEntry.getValue().stop();
            }
        }
    }
}
