/*
 * Collapsing screen that hosts the email login page and uses EmailLoginSubmitPresenter to send the
 * credentials. It has a title from the login string and an expanded header, shows no tabs, and
 * gives the pager adapter exactly one page.
 */
package app.loginEmail.page;

import app.presenter.BasePresenter;

import com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page.LoginEmailPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

import app.widget.pager.TabsPagerAdapter;

public class EmailLoginCollapsingFragment extends BaseCollapsingFragment implements EmailLoginCollapseView {

    @Override
    public BasePresenter createPresenter() {
        // The base fragment asks for this presenter, and EmailLoginSubmitPresenter casts its view
        // back to this class to report a successful login.
        return new EmailLoginSubmitPresenter();
    }

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public boolean hasExpandedHeader() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.login);
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        // Each page added to fragments is paired with an entry in titles, here null.
        adapter.fragments.add(new LoginEmailPageFragment());
        // With a single page and no tabs, the null title is never shown in a tab.
        adapter.titles.add(null);
    }
}
