package app.collapse.search;

import app.presenter.WeakViewHolder;

import androidx.viewpager.widget.ViewPager;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

/**
 * Listener whose onPageSelected callback resubmits the current search text, only while search is active; the
 * other callbacks do nothing.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
  public final BaseCollapsingFragment fragment;

  public PageChangeListener(BaseCollapsingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The fragment's presenter must be a SearchPresenter, or this cast throws.
    SearchPresenter presenter = (SearchPresenter) BaseCollapsingFragment.getPresenter(fragment);
    if (presenter.searchActive) {
      presenter.runOrQueue((WeakViewHolder.ViewAction<CollapsingView>) SearchPresenter::submitSearch);
    }
  }
}
