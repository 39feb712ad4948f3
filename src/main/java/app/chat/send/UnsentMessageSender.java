/*
 * Deferred resend of a stored unsent message. On subscription it removes the stored copy, keyed by
 * its client_id, from the ChatClient's repository and then emits the payload on postMessageEvent.
 */
package app.chat.send;

import com.evroren.recradio.chat.database.UnsentMessage;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class UnsentMessageSender implements ObservableOnSubscribe<Unit> {
    public final ChatClient controller;
    public final UnsentMessage message;
    public final JSONObject payload;

    public UnsentMessageSender(ChatClient controller2, UnsentMessage unsentMessage, JSONObject jSONObject) {
        this.controller = controller2;
        this.message = unsentMessage;
        this.payload = jSONObject;
    }

    @Override
    public final void subscribe(ObservableEmitter<Unit> emitter) {
        // A null emitter fails with Intrinsics' null-argument exception before anything is removed
        // or posted.
        if (emitter != null) {
            // Drop the stored copy, then post the message again.
            this.controller.repository.removeUnsentMessage(this.message.client_id);
            ChatClient chatClient = this.controller;
            // The payload is emitted as given; nothing from message is used beyond its client_id.
            chatClient.emit(chatClient.postMessageEvent, this.payload);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
