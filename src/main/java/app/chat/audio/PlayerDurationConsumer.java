/*
 * On each timer tick, emits a DURATION event on the player's stream, but only while the player
 * reports it is playing.
 */
package app.chat.audio;

import io.reactivex.functions.Consumer;

public final class PlayerDurationConsumer<T> implements Consumer<Long> {

    public final AudioPlayback player;

    public PlayerDurationConsumer(AudioPlayback player) {
        this.player = player;
    }

    @Override
    public void accept(Long it) {
        if(player.isPlaying()){
            player.events.onNext(AudioPlayback.State.DURATION);
        }
    }


}
