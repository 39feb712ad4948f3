/*
 * An RxJava Action whose run does nothing; the one shared INSTANCE serves wherever a callback is
 * required.
 */
package app.podcasttracks;

import io.reactivex.functions.Action;

public final class PodcastTracksNoOpAction  implements Action
{

    private PodcastTracksNoOpAction()
    {
    }

    @Override
    public final void run()
    {
    }

    public static final PodcastTracksNoOpAction INSTANCE = new PodcastTracksNoOpAction();

}
