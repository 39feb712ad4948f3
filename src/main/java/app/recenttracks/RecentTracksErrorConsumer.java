package app.recenttracks;

import g.a.t.c_2;

import o.a.a_2;

public final class RecentTracksErrorConsumer
    implements c_2
{

    private RecentTracksErrorConsumer()
    {
    }

    @Override
    public final void a(Object t)
    {
        // A non-Throwable argument fails here with ClassCastException before it is forwarded.
        Throwable throwable = (Throwable)t;
        a_2.d.a(throwable);
    }

    public static final RecentTracksErrorConsumer INSTANCE = new RecentTracksErrorConsumer();

}
