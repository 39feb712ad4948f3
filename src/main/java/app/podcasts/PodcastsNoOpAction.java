package app.podcasts;

import g.a.t.a_2;

/**
 * Shared stateless instance for a required completion callback; run does nothing.
 */
public final class PodcastsNoOpAction  implements a_2
{

    private PodcastsNoOpAction()
    {
    }

    @Override
    public final void run()
    {
    }

    public static final PodcastsNoOpAction INSTANCE = new PodcastsNoOpAction();

}
