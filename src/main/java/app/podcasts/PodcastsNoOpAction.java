/*
 * Shared completion callback for the podcast writes; it does nothing, so success needs no
 * handling.
 */
package app.podcasts;

import io.reactivex.functions.Action;

public final class PodcastsNoOpAction  implements Action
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
