/*
 * Deferred chat send: subscribing to an Observable built on it emits the stored JSON payload on
 * the owner ChatClient's postMessageEvent, so nothing is posted until subscription.
 */
package app.chat.send;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MessageSendSubscriber implements ObservableOnSubscribe<Unit> {
    public final ChatClient owner;
    public final JSONObject payload;

    public MessageSendSubscriber(ChatClient sender, JSONObject jSONObject) {
        this.owner = sender;
        this.payload = jSONObject;
    }

    @Override
    public final void subscribe(ObservableEmitter<Unit> emitter) {
        if (emitter != null) {
            ChatClient chatClient = this.owner;
            // The emitter is only checked for null; no item or completion is sent through it.
            chatClient.emit(chatClient.postMessageEvent, this.payload);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
