/*
 * Hosts the recently listened screen as a collapsing-header fragment whose pager holds a single
 * list page. The base class asks this fragment for its presenter, title, header flags, top actions
 * view and pager contents. The search icon in the actions view forwards clicks to the presenter's
 * openSearch. initPagerAdapter adds one RecentTracksListFragment under the same title as the
 * screen.
 */
package app.ui.recent.tracks;

import app.presenter.BasePresenter;
import app.ui.recent.tracks.list.RecentTracksListFragment;
import app.widget.pager.TabsPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class RecentTracksFragment extends BaseCollapsingFragment implements RecentTracksView {

    @Override
    public BasePresenter createPresenter() {
        return new RecentTracksPresenter();
    }

    @Override
    public String getTitle() {
        return getString(R.string.recently_listened);
    }

    @Override
    public boolean hasExpandedHeader() {
        return true;
    }

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public View createTopActionsView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.include_search_actions, container, false);
        // The cast holds because createPresenter always returns a RecentTracksPresenter.
        view.findViewById(R.id.search_icon).setOnClickListener(v -> ((RecentTracksPresenter) presenter).openSearch());
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates to the base class, so the layout and recycler setup come from
        // BaseCollapsingFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        RecentTracksListFragment tabFragment = new RecentTracksListFragment();
        String title = getString(R.string.recently_listened);
        // The fragment and its title are appended together so the two lists stay the same length.
        adapter.fragments.add(tabFragment);
        adapter.titles.add(title);
    }
}
