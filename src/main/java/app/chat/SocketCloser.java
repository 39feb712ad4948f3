/*
 * Runnable that, when built with enabled set, asks the fragment's ChatClient to request messages;
 * with enabled false it does nothing.
 */
package app.chat;

import app.chat.send.ChatClient;

import com.evroren.recradio.chat.ChatFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SocketCloser implements Runnable {
    public final ChatFragment fragment;
    public final boolean enabled;

    public SocketCloser(ChatFragment fragment , boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        if(enabled){
            ChatClient chatSocket = this.fragment.chatSocket;
            // chatSocket must be set before this runs; if it is still null, Kotlin's Intrinsics
            // throws an uninitialized-property exception naming chatSocket.
            if(chatSocket == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatSocket");
                throw null;
            }else{
                chatSocket.requestMessages();
            }
        }
    }
}
