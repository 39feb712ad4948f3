package app.podcasts;

import o.a.a_2;

public final class PodcastsErrorConsumer
    implements g.a.t.c_2
{

    private PodcastsErrorConsumer()
    {
    }

    @Override
    public final void a(Object t)
    {
        // A non-Throwable argument fails here with ClassCastException before being forwarded.
        Throwable throwable = (Throwable)t;
        a_2.d.a(throwable);
    }

    public static final PodcastsErrorConsumer INSTANCE = new PodcastsErrorConsumer();

}
