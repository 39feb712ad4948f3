package app.chat.send;

/** Event listener that ignores its arguments. */
public final class NoOpConsumer implements g.b.c.a_2.a_3 {
    public static final NoOpConsumer instance = new NoOpConsumer();

    @Override
    public final void a(Object[] objArr) {
    }
}
