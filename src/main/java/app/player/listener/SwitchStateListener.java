/*
 * Handles the popular/history switch in the player header. Each choice stores the tab in
 * showingPopular, so later info refreshes keep it, and passes the rebuilt list to the fragment.
 */
package app.player.listener;

import app.recycler.item.GroupItem;

import app.adapter.item.ListItem;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;

import java.util.List;

public class SwitchStateListener implements GroupItem.SelectionListener {

    public final PlayerPresenter presenter;

    public SwitchStateListener(PlayerPresenter presenter) {
        this.presenter = presenter;
    }

    public void onPopularSelected(PlayerStateView view) {
        presenter.showingPopular = true;
        // buildInfoItems may still return history when top is empty, whatever tab was picked.
        List<ListItem> items = presenter.buildInfoItems(true);
        ((PlayerFragment) view).setTracks(items, true);
    }

    public void onHistorySelected(PlayerStateView view) {
        presenter.showingPopular = false;
        List<ListItem> items = presenter.buildInfoItems(false);
        ((PlayerFragment) view).setTracks(items, true);
    }
}
