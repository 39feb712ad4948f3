/*
 * Binds BaseCollapsingFragment's view fields from the inflated layout and wires the header back
 * button; unbind clears them again. Each lookup uses ButterKnife's required-view helpers, which
 * throw if the id is missing or the view has the wrong type. The binding keeps its own reference
 * to the back button so the click listener can still be removed after the fragment's field is set
 * to null.
 */
package com.evroren.recradio.common.collapse;

import app.base.BaseFragment;
import app.collapse.search.SearchPresenter;
import app.presenter.WeakViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.black.R;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio.view.NonSwipeableViewPager;

public class BaseCollapsingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    public BaseCollapsingFragment target;

    /**
     * Kept separately so unbind can remove the click listener after target.headerBack has been set
     * to null.
     */
    public View headerBackView;

    public BaseCollapsingFragment_ViewBinding(BaseCollapsingFragment target, View source) {
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.searchLayoutContainer = Utils.findRequiredView(source, R.id.search_layout_container, "field 'searchLayoutContainer'");
        target.searchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'");
        target.collapsingTitle = Utils.findRequiredViewAsType(source, R.id.collapsing_title, "field 'collapsingTitle'", TextView.class);
        target.collapsingTitleSmall = Utils.findRequiredViewAsType(source, R.id.collapsing_title_small, "field 'collapsingTitleSmall'", TextView.class);
        target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
        target.topActionsContainer = Utils.findRequiredViewAsType(source, R.id.top_actions_container, "field 'topActionsContainer'", ViewGroup.class);
        // The message names both the field and the handler method, and it appears in the exception
        // if the view is missing.
        View view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeaderBackClicked'");
        target.headerBack = view;
        headerBackView = view;
        // ButterKnife's debouncing listener drops clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                SearchPresenter searchPresenter = (SearchPresenter) target.presenter;
                // The presenter's backClicked flag lets only the first click trigger goBack; later
                // clicks do nothing while it stays true.
                if (!searchPresenter.backClicked) {
                    searchPresenter.backClicked = true;
                    // goBack is called through the presenter's runOnView rather than directly on
                    // target.
                    searchPresenter.runOnView((WeakViewHolder.ViewAction<BaseFragment>) BaseFragment::goBack);
                }
            }
        });
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.searchBack = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack'");
        target.searchClose = Utils.findRequiredView(source, R.id.search_close, "field 'searchClose'");
        target.searchLayoutBg = Utils.findRequiredView(source, R.id.search_layout_bg, "field 'searchLayoutBg'");
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.collapsingTitleContainer = Utils.findRequiredView(source, R.id.collapsing_title_container, "field 'collapsingTitleContainer'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.searchProgressBar = Utils.findRequiredView(source, R.id.search_progress_bar, "field 'searchProgressBar'");
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        BaseCollapsingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the fragment
        // once unbind returns.
        this.target = null;

        target.coordinatorLayout = null;
        target.searchLayoutContainer = null;
        target.searchContainer = null;
        target.collapsingTitle = null;
        target.collapsingTitleSmall = null;
        target.topContainer = null;
        target.topActionsContainer = null;
        target.headerBack = null;
        target.search = null;
        target.searchBack = null;
        target.searchClose = null;
        target.searchLayoutBg = null;
        target.collapsingToolbar = null;
        target.nestedScrollView = null;
        target.headerContainer = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.toolbarShadow = null;
        target.tabLayout = null;
        target.collapsingTitleContainer = null;
        target.viewPager = null;
        target.progressBar = null;
        target.searchProgressBar = null;

        // The listener is removed from the kept reference, because target.headerBack was set to
        // null above.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
