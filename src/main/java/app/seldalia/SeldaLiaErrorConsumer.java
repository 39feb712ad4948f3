package app.seldalia;

import o.a.a_2;

public final class SeldaLiaErrorConsumer
    implements g.a.t.c_2
{

    private SeldaLiaErrorConsumer()
    {
    }

    @Override
    public final void a(Object t)
    {
        // A non-Throwable argument fails here with ClassCastException before it is forwarded.
        Throwable throwable = (Throwable)t;
        a_2.d.a(throwable);
    }

    public static final SeldaLiaErrorConsumer INSTANCE = new SeldaLiaErrorConsumer();

}
