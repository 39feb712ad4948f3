/*
 * Stateless singleton view action that removes every child from the bottom header container of the
 * player fragment it is given.
 */
package app.player.listener;

import app.presenter.WeakViewHolder;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;

public final class BottomHeaderClearer implements WeakViewHolder.ViewAction<PlayerStateView> {
    public static final BottomHeaderClearer INSTANCE = new BottomHeaderClearer();

    @Override
    public final void run(PlayerStateView view) {
        // The cast is unchecked, so run works only when the view is a PlayerFragment; any other
        // PlayerStateView throws ClassCastException.
        PlayerFragment playerFragment = (PlayerFragment) view;
        playerFragment.bottomViewHeader.removeAllViews();
    }

    private BottomHeaderClearer() {
    }
}
