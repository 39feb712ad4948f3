/*
 * Registration screen: a collapsing layout with an expanded header, no tabs and the registration
 * title. Its single page is a RegisterPageFragment.
 */
package app.ui.register.page;

import app.presenter.BasePresenter;

import app.widget.pager.TabsPagerAdapter;

import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class RegisterFragment extends BaseCollapsingFragment
    implements RegisterView {

    @Override public BasePresenter createPresenter() {
        // RegisterPagePresenter casts this fragment's presenter to RegisterPresenter, so this must
        // keep returning one.
        return new RegisterPresenter();
    }

    @Override public boolean hasExpandedHeader() {
        return true;
    }

    @Override public boolean hasTabs() {
        return false;
    }

    /**
     * Adds the single page: one entry to fragments and one null to titles, the same way
     * CityFragment does.
     */
    @Override public void initPagerAdapter(TabsPagerAdapter adapter) {
        RegisterPageFragment fragment = new RegisterPageFragment();
        adapter.fragments.add(fragment);
        adapter.titles.add(null);
    }

    @Override public String getTitle() {
        return getString(com.evroren.recradio.black.R.string.registration);
    }
}
