package app.chat.send;

import com.evroren.recradio.chat.database.UnsentMessage;

import i.l_2;
import i.n.c.Intrinsics;

import org.json.JSONObject;

public final class UnsentMessageSender<T> implements g.a.h_2<T> {
    public final ChatClient controller;
    public final UnsentMessage message;
    public final JSONObject payload;

    public UnsentMessageSender(ChatClient controller2, UnsentMessage unsentMessage, JSONObject jSONObject) {
        this.controller = controller2;
        this.message = unsentMessage;
        this.payload = jSONObject;
    }

    @Override
    public final void a(g.a.g_2<l_2> emitter) {
        if (emitter != null) {
            // Drop the stored copy, then post the message again.
            this.controller.repository.removeUnsent(this.message);
            ChatClient chatClient = this.controller;
            chatClient.emit(chatClient.postMessageEvent, this.payload);
            return;
        }
        Intrinsics.a("it");
        throw null;
    }
}
