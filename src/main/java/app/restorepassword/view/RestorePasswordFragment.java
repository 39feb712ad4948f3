/*
 * Collapsing container screen for restoring a password, with one untitled page, an expanded header
 * and no tab bar.
 */
package app.restorepassword.view;

import app.presenter.BasePresenter;
import app.widget.pager.TabsPagerAdapter;

import com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page.RestorePasswordPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class RestorePasswordFragment extends BaseCollapsingFragment implements RestorePasswordView {

    @Override
    public BasePresenter createPresenter() {
        // Must stay a RestorePasswordPresenter, because RestorePasswordActions casts this
        // fragment's presenter field to that type.
        return new RestorePasswordPresenter();
    }

    @Override
    public String getTitle() {
        // The title comes from the restorePassword string resource.
        return getString(R.string.restorePassword);
    }

    /**
     * Adds the single page to fragments and a matching null to titles, so both lists grow by one
     * entry.
     */
    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        RestorePasswordPageFragment pageFragment = new RestorePasswordPageFragment();
        adapter.fragments.add(pageFragment);
        adapter.titles.add(null);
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
