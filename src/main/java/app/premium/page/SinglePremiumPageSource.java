/*
 * Page source with exactly one page. Whatever the position, it returns a new PremiumFragment, and
 * dismissing asks the attached view to close.
 */
package app.premium.page;

import app.base.MvpActivity;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.premium.fragment.PremiumFragment;

public class SinglePremiumPageSource extends PremiumPageSource {
    public SinglePremiumPageSource(MvpActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return new PremiumFragment();
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public void dismiss() {
        runOnView(PremiumPageView::close);
    }
}
