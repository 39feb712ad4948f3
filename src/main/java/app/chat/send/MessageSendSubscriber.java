package app.chat.send;

import i.l_2;
import i.n.c.Intrinsics;

import org.json.JSONObject;

public final class MessageSendSubscriber<T> implements g.a.h_2<T> {
    public final ChatClient.Sender owner;
    public final JSONObject payload;

    public MessageSendSubscriber(ChatClient.Sender sender, JSONObject jSONObject) {
        this.owner = sender;
        this.payload = jSONObject;
    }

    @Override
    public final void a(g.a.g_2<l_2> emitter) {
        if (emitter != null) {
            ChatClient chatClient = this.owner.chatClient;
            chatClient.emit(chatClient.postMessageEvent, this.payload);
            return;
        }
        Intrinsics.a("it");
        throw null;
    }
}
