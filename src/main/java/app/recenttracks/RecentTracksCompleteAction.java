package app.recenttracks;

import g.a.t.a_2;

/**
 * A separate shared instance whose run also does nothing; it holds no state.
 */
public final class RecentTracksCompleteAction
        implements a_2 {

    private RecentTracksCompleteAction() {
    }

    @Override
    public final void run() {
    }

    public static final RecentTracksCompleteAction INSTANCE = new RecentTracksCompleteAction();

}
