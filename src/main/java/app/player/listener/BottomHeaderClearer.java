package app.player.listener;

import app.presenter.View2;
import app.presenter.WeakViewHolder;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;

/**
 * Singleton action; the view must be a PlayerFragment, or the cast throws.
 */
public final class BottomHeaderClearer implements WeakViewHolder.ViewAction {
    public static final BottomHeaderClearer INSTANCE = new BottomHeaderClearer();

    @Override
    public final void apply(View2 view) {
        PlayerFragment playerFragment = (PlayerFragment) view;
        playerFragment.bottomViewHeader.removeAllViews();
    }

    private BottomHeaderClearer() {
    }
}
