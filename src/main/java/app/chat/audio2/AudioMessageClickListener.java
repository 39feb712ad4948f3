/*
 * Toggles playback of an outgoing audio chat message when its row is tapped. The player comes from
 * the adapter's AudioPlayerManager and is keyed by the message's client id; if none is returned, a
 * file-not-found toast is shown. A playing player is stopped. Otherwise the manager's current
 * activePlayer is stopped, this message's player becomes activePlayer and starts, gets a 50 ms
 * ticker and pushes START on its events stream.
 */
package app.chat.audio2;

import app.chat.audio.AudioPlayback;
import app.chat.audio.AudioPlayerManager;
import app.chat.audio.PlayerDurationConsumer;
import app.chat.model.ChatMessageItem;

import android.view.View;
import android.widget.Toast;

import com.evroren.recradio.black.R;
import com.evroren.recradio.chat.adapter.ChatAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class AudioMessageClickListener implements View.OnClickListener {
    public final ChatAdapter.OutAudioMessageViewHolder holder;
    public final ChatMessageItem message;

    public AudioMessageClickListener(ChatAdapter.OutAudioMessageViewHolder outAudioMessageViewHolder, ChatMessageItem chatMessageItem) {
        this.holder = outAudioMessageViewHolder;
        this.message = chatMessageItem;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayback orCreatePlayer = this.holder.adapter.playerManager.getOrCreatePlayer(this.message.getClientMessageId());
        if (orCreatePlayer != null) {
            // Stop path: the player is looked up again by client id and stopped only if it still
            // reports playing.
            if (orCreatePlayer.isPlaying()) {
                AudioPlayerManager audioPlayerManager = this.holder.adapter.playerManager;
                String clientMessageId = this.message.getClientMessageId();
                if (clientMessageId != null) {
                    AudioPlayback orCreatePlayer2 = audioPlayerManager.getOrCreatePlayer(clientMessageId);
                    if (orCreatePlayer2 != null && orCreatePlayer2.isPlaying()) {
                        orCreatePlayer2.stop();
                        return;
                    }
                    return;
                }
                // A null client id fails here with Intrinsics' null-argument exception.
                Intrinsics.checkParameterIsNotNull(null, "clientMessageId");
                throw null;
            }
            AudioPlayerManager audioPlayerManager2 = this.holder.adapter.playerManager;
            String clientMessageId2 = this.message.getClientMessageId();
            if (clientMessageId2 != null) {
                // Only one message plays at a time: stop the current one first.
                AudioPlayback audioPlayback = audioPlayerManager2.activePlayer;
                if (audioPlayback != null) {
                    audioPlayback.stop();
                }
                // activePlayer is set before starting, so a later tap on another message finds
                // this one and stops it.
                audioPlayerManager2.activePlayer = audioPlayerManager2.getOrCreatePlayer(clientMessageId2);
                AudioPlayback audioPlayback2 = audioPlayerManager2.activePlayer;
                if (audioPlayback2 != null) {
                    audioPlayback2.player.start();
                    // Ticks every 50 ms, 20 per second, observed on the main thread, and each tick
                    // goes to a PlayerDurationConsumer for this playback; the Disposable is kept
                    // in subscription.
                    audioPlayback2.subscription = Observable.interval(50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PlayerDurationConsumer(audioPlayback2));
                    // START is pushed only after the ticker is in place.
                    audioPlayback2.events.onNext(AudioPlayback.State.START);
                    return;
                }
                return;
            }
            Intrinsics.checkParameterIsNotNull(null, "clientMessageId");
            throw null;
        }
        // Reached only when getOrCreatePlayer returned null for this message.
        Toast.makeText(this.holder.rootView.getContext(), R.string.error_file_not_found, Toast.LENGTH_SHORT).show();
    }
}
