package app.loginEmail.page;

import app.presenter.BasePresenter;

import com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page.LoginEmailPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

import a.j.c.d_2;

/**
 * Single-page collapsing screen with an expanded header and no tabs.
 */
public class EmailLoginCollapsingFragment extends BaseCollapsingFragment implements EmailLoginCollapseView {

    @Override
    public BasePresenter createPresenter() {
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
        return a(R.string.login);
    }

    @Override
    public void initPagerAdapter(d_2 adapter) {
        // Each page added to f is paired with an entry in h, here null.
        adapter.f.add(new LoginEmailPageFragment());
        adapter.h.add(null);
    }
}
