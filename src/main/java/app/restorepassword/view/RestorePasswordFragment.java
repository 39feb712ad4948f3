package app.restorepassword.view;

import app.presenter.BasePresenter;
import a.j.c.d_2;

import com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page.RestorePasswordPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

/**
 * Collapsing host for restore-password, with one page, an expanded header and no tabs.
 */
public class RestorePasswordFragment extends BaseCollapsingFragment implements RestorePasswordView {

    @Override
    public BasePresenter createPresenter() {
        return new RestorePasswordPresenter();
    }

    @Override
    public String getTitle() {
        return getString(R.string.restorePassword);
    }

    /**
     * Adds the single page to f and a matching null to h, so both lists grow by one entry.
     */
    @Override
    public void initPagerAdapter(d_2 adapter) {
        RestorePasswordPageFragment pageFragment = new RestorePasswordPageFragment();
        adapter.f.add(pageFragment);
        adapter.h.add(null);
    }

    @Override
    public boolean hasExpandedHeader() {
        return true;
    }

    @Override
    public boolean hasTabs() {
        return false;
    }
}
