/*
 * Shared, stateless completion callback whose run does nothing; INSTANCE is the only way to obtain
 * it.
 */
package app.recenttracks;

import io.reactivex.functions.Action;

public final class RecentTracksNoOpAction  implements Action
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
