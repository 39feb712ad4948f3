/*
 * Collapsing events screen with no tabs and no expanded header, titled with the events string. Its
 * pager holds exactly one page, an EventsListFragment.
 */
package app.ui.tabs.events;

import androidx.fragment.app.Fragment;

import app.presenter.BasePresenter;
import app.ui.tabs.events.list.EventsListFragment;
import app.widget.pager.TabsPagerAdapter;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class EventsFragment extends BaseCollapsingFragment
        implements EventsView {

    @Override
    public BasePresenter createPresenter() {
        return new EventsPresenter();
    }

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public boolean hasExpandedHeader() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.events);
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        // The same string serves as the screen title and the page title.
        Fragment fragment = new EventsListFragment();
        String title = getString(R.string.events);
        // The fragment and its title are added together, which keeps the fragments and titles
        // lists aligned by index.
        adapter.fragments.add(fragment);
        adapter.titles.add(title);
    }

}
