/*
 * Abstract presenter for the player pager over a PlayerScreen view. Subclasses give the page
 * count, build the fragment for a position, and close the screen.
 */
package app.player.animation;

import app.base.MvpActivity;
import app.presenter.ViewModelPresenter;

import androidx.fragment.app.Fragment;

public abstract class PlayerPagerAdapter extends ViewModelPresenter<PlayerScreen> {
    public PlayerPagerAdapter(MvpActivity activity) {
        super(activity);
    }

    public abstract int getCount();

    public abstract Fragment createFragment(int position);

    public abstract void closeAll();
}
