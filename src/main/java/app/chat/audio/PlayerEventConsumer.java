/*
 * Forwards every state event of one player into the registry's shared subject, so
 * AudioPlayerManager exposes all players' events as one stream.
 */
package app.chat.audio;

import io.reactivex.functions.Consumer;

public final class PlayerEventConsumer<T> implements Consumer<AudioPlayback.State>
{
    public final PlayerRegistry registry;

    public PlayerEventConsumer(PlayerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void accept(AudioPlayback.State it) {
        registry.eventSubject.onNext(it);
    }
}
