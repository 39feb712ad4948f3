/*
 * Reacts to playback state events for one outgoing audio message by redrawing its row. Each event
 * refreshes the holder from the player looked up by the message's client id, and COMPLETE also
 * rewinds the track visualizer to zero.
 */
package app.chat.audio2;

import app.chat.audio.AudioPlayback;
import app.chat.model.ChatMessageItem;

import com.evroren.recradio.chat.adapter.ChatAdapter;
import com.evroren.recradio.view.PlayerVisualizerView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AudioProgressConsumer<T> implements Consumer<AudioPlayback.State> {
    public final ChatAdapter.OutAudioMessageViewHolder holder;
    public final ChatMessageItem message;

    public AudioProgressConsumer(ChatAdapter.OutAudioMessageViewHolder outAudioMessageViewHolder, ChatMessageItem chatMessageItem) {
        this.holder = outAudioMessageViewHolder;
        this.message = chatMessageItem;
    }

    @Override
    public void accept(AudioPlayback.State state) {
        this.holder.updatePlayerState(this.holder.adapter.playerManager.getOrCreatePlayer(this.message.getClientMessageId()));
        if (state == AudioPlayback.State.COMPLETE) {
            PlayerVisualizerView playerVisualizerView = this.holder.trackView;
            if (playerVisualizerView != null) {
                playerVisualizerView.setProgress(0.0f);
            } else {
                // A trackView not yet assigned in the holder ends in an uninitialized-property
                // exception, not a silent skip.
                Intrinsics.throwUninitializedPropertyAccessException("trackView");
                throw null;
            }
        }
    }
}
