package app.recenttracks;

import g.a.t.a_2;

/**
 * Shared stateless instance for a required completion callback; run does nothing.
 */
public final class RecentTracksNoOpAction  implements a_2
{

    private RecentTracksNoOpAction()
    {
    }

    @Override
    public final void run()
    {
    }

    public static final RecentTracksNoOpAction INSTANCE = new RecentTracksNoOpAction();

}
