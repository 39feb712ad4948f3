/*
 * View action that sets the fragment's repeat control selected to the stored flag. The presenter
 * feeds it the manager's shuffle state.
 */
package app.player.tracks;

import app.presenter.WeakViewHolder;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;

public final class RepeatAction implements WeakViewHolder.ViewAction<TracksPlayerView> {

    private final boolean repeat;

    public RepeatAction(boolean repeat) {
        this.repeat = repeat;
    }

    @Override
    public final void run(TracksPlayerView view) {
        // The view must be a TracksPlayerFragment, or the cast throws.
        boolean enabled = repeat;
        ((TracksPlayerFragment) view).repeat.setSelected(enabled);
    }

}
