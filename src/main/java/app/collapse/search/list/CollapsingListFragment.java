/*
 * Abstract list fragment for screens under a collapsing header. It pads the list so content starts
 * below the header, the status bar and optional tabs, pads the bottom by the system inset, and
 * forwards each recycler scroll-state change to its CollapsingListPresenter through
 * onScrollChanged.
 */
package app.collapse.search.list;

import app.presenter.BasePresenter;
import app.list.base.ItemListFragment;
import app.playback2.SystemBarsUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;

public abstract class CollapsingListFragment<T extends CollapsingListPresenter> extends ItemListFragment<T> implements CollapsingListView {
  /**
   * Static accessor for the presenter field, used by the anonymous scroll listener in
   * onCreateView.
   */
  public static BasePresenter getPresenter(CollapsingListFragment fragment) {
    return fragment.presenter;
  }

  @Override
  public int getRightPadding() {
    return 0;
  }

  @Override
  public int getTopPadding() {
    // With header height H, status bar S and tabs T, the result is H+S+T; a subclass that returns
    // false from hasTabs gets H+S. Each value is read in pixels on every call.
    return getResources().getDimensionPixelSize(R.dimen.collapsing_header_height) + SystemBarsUtils.getStatusBarHeight(App.appContext) + (this.hasTabs() ? this.getResources().getDimensionPixelSize(R.dimen.tabs_height) : 0);
  }

  public boolean hasTabs() {
    return true;
  }

  @Override
  public int getBottomPadding() {
    return SystemBarsUtils.getBottomInset(this.getActivity());
  }

  @Override
  public int getLeftPadding() {
    return 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Fires only on state transitions such as idle, dragging and settling, not on every
        // scrolled pixel, so the presenter learns when scrolling starts and stops.
        CollapsingListPresenter collapsingListPresenter = (CollapsingListPresenter)CollapsingListFragment.getPresenter(CollapsingListFragment.this);
        collapsingListPresenter.onScrollChanged(newState);
      }
    });
    return view;
  }

  @Override
  public void onInsetChanged(int inset) {
    super.onInsetChanged(inset);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
