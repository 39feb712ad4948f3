/*
 * Copies the app bar's collapsed state into the fragment's TracksPlayerPresenter.
 */
package app.player.tracks;

import app.recview.appbar.AppBarStateListener.AppBarState;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;

public class TracksAppBarStateListener
        extends app.recview.appbar.AppBarStateListener {

    public final TracksPlayerFragment fragment;

    public TracksAppBarStateListener(TracksPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        boolean collapsed;
        TracksPlayerPresenter presenter;
        int ordinal = state.ordinal();
        // Ordinal 0 stores false and ordinal 1 stores true. Any other state returns without
        // touching the flag, so the last known value stays.
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            // The fragment's presenter must be a TracksPlayerPresenter, or the cast throws.
            presenter = (TracksPlayerPresenter) fragment.presenter;
            collapsed = true;
        } else {
            presenter = (TracksPlayerPresenter) fragment.presenter;
            collapsed = false;
        }
        presenter.appBarCollapsed = collapsed;
    }

}
