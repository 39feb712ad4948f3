package app.ui.register.page;

import app.presenter.BasePresenter;

import a.j.c.d_2;

import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class RegisterFragment extends BaseCollapsingFragment
    implements RegisterView {

    /**
     * Must stay a RegisterPresenter, because RegisterPagePresenter casts this presenter to send
     * the registration request.
     */
    @Override public BasePresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override public boolean hasExpandedHeader() {
        return true;
    }

    @Override public boolean hasTabs() {
        return false;
    }

    /**
     * Adds the single page: one entry to f and one null to h, the same way CityFragment does.
     */
    @Override public void initPagerAdapter(d_2 adapter) {
        RegisterPageFragment fragment = new RegisterPageFragment();
        adapter.f.add(fragment);
        adapter.h.add(null);
    }

    @Override public String getTitle() {
        return a(com.evroren.recradio.black.R.string.registration);
    }
}
