/*
 * Shared, stateless completion callback whose run does nothing; INSTANCE is the only way to obtain
 * it.
 */
package app.recenttracks;

import io.reactivex.functions.Action;

public final class RecentTracksCompleteAction
        implements Action {

    private RecentTracksCompleteAction() {
    }

    @Override
    public final void run() {
    }

    public static final RecentTracksCompleteAction INSTANCE = new RecentTracksCompleteAction();

}
