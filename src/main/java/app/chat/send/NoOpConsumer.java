package app.chat.send;

import io.socket.emitter.Emitter;

/** Event listener that ignores its arguments. */
public final class NoOpConsumer implements Emitter.Listener {
    public static final NoOpConsumer instance = new NoOpConsumer();

    @Override
    public final void call(Object... objArr) {
    }
}
