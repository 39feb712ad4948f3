/*
 * Hosts the records screen as a collapsing-header fragment with an expanded header, no tabs, and a
 * single RecordsListFragment page added in initPagerAdapter.
 */
package app.ui.records;

import app.presenter.BasePresenter;
import app.ui.records.list.RecordsListFragment;
import app.widget.pager.TabsPagerAdapter;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class RecordsFragment extends BaseCollapsingFragment implements RecordsView {

    @Override
    public BasePresenter createPresenter() {
        return new RecordsPresenter();
    }

    @Override
    public String getTitle() {
        return getString(R.string.records);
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
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        RecordsListFragment tabFragment = new RecordsListFragment();
        adapter.fragments.add(tabFragment);
        // A null title is added so the titles list keeps one entry per fragment.
        adapter.titles.add(null);
    }
}
