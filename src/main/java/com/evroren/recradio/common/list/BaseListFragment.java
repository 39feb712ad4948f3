package com.evroren.recradio.common.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.list.base.BaseListPresenter;
import app.list.base.BaseListView;
import app.list.base.ItemListPresenter;
import app.playback2.ViewChangeRegistry;
import app.recview.CustomLinearSmoothScroller;
import app.recycler.factory.ItemTypeRegistry;

import app.adapter.item.ListItem;

import timber.log.Timber;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;

/**
 * Base for fragments showing one presenter's list in a RecyclerView. The presenter must be an
 * ItemListPresenter, or the cast in onCreateView throws.
 */
public abstract class BaseListFragment<T extends BaseListPresenter> extends BaseFragment<T> implements BaseListView {

    public RecyclerView recyclerView;
    public ItemTypeRegistry adapter;
    public Parcelable savedLayoutState;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_list;
    }

    @Override
    public void onDestroyView() {
        // Keeps the layout manager's state so the next onCreateView can restore the scroll
        // position. Nothing is saved when no layout manager is set.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            savedLayoutState = layoutManager.onSaveInstanceState();
        }
        super.onDestroyView();
    }

    public int getLeftPadding() {
        return 0;
    }

    public int getTopPadding() {
        return 0;
    }

    public int getRightPadding() {
        return 0;
    }

    public int getBottomPadding() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new ItemTypeRegistry(((ItemListPresenter) presenter).items);
        recyclerView.setAdapter(adapter);
        applyPadding();
        // The saved state is used once. It is cleared before posting, so a later view creation
        // does not restore it again.
        final Parcelable savedState = savedLayoutState;
        if (savedState != null) {
            savedLayoutState = null;
            // Restore the saved scroll position once the list has been laid out
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                // The task runs after a delay, so it does nothing when not visible or
                // recyclerView has been nulled by unbind.
                if (!isVisible()) return;
                if (recyclerView != null) {
                    // Any Throwable from restoring is caught and logged, so a stale
                    // state cannot break the posted task.
                    try {
                        recyclerView.getLayoutManager().onRestoreInstanceState(savedState);
                    } catch (Throwable e) {
                        Timber.e(e);
                    }
                }
            }, 1);
        }
        return view;
    }

    public void removeItem(ListItem item) {
        ItemTypeRegistry adapter = this.adapter;
        int index = adapter.items.indexOf(item);
        // An item not in the list is ignored.
        if (index != -1) {
            adapter.items.remove(index);
            // The removal alone is notified only while getItemCount still equals the list size
            // after removal; otherwise the whole list is.
            if (adapter.items.size() == adapter.getItemCount()) {
                adapter.notifyItemRangeRemoved(index, 1);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onInsetChanged(int offset) {
        applyPadding();
    }

    /**
     * Bottom padding is ViewChangeRegistry.cachedOffset (0 when null), raised to at least
     * getBottomPadding(). For example, offset 40 with minimum 56 gives 56. This does nothing
     * before the view is bound.
     */
    public final void applyPadding() {
        if (recyclerView != null) {
            Integer offset = ViewChangeRegistry.cachedOffset;
            if (offset == null) {
                offset = 0;
            }
            Integer minimum = getBottomPadding();
            if (offset < minimum) {
                offset = minimum;
            }
            recyclerView.setPadding(getLeftPadding(), getTopPadding(), getRightPadding(), offset);
        }
    }

    /**
     * Scroll the list to the top
     */
    public void scrollToTop(boolean smooth, boolean isPlaylist) {
        // Does nothing while no view is bound.
        if (recyclerView != null) {
            if (smooth) {
                RecyclerView.SmoothScroller smoothScroller = new CustomLinearSmoothScroller(App.appContext, isPlaylist);
                smoothScroller.setTargetPosition(0);
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            } else {
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
        }
    }

}
