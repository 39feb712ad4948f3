/*
 * Sets the loaded flag on the player fragment's presenters as the app bar changes state. Expanding
 * clears it on the station presenter, collapsing sets it on the ripple presenter, and idle leaves
 * both as they are.
 */
package app.player.listener;

import app.recview.appbar.AppBarStateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;

public class PlayerAppBarListener extends AppBarStateListener {
    public final PlayerFragment fragment;

    public PlayerAppBarListener(PlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.AppBarState state) {
        switch (state) {
            case EXPANDED:
                ((PlayerPresenter) PlayerFragment.getStationPresenter(fragment)).loaded = false;
                break;
            case COLLAPSED:
                ((PlayerPresenter) PlayerFragment.getRipplePresenter(fragment)).loaded = true;
                break;
            // Intermediate scroll positions change nothing, so the flags keep their last values.
            case IDLE:
                break;
        }
    }
}
