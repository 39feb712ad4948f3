/*
 * Lays out a collapsible header above a view pager of list pages and switches it between an
 * expanded title header and a collapsed search bar. onCreateView sizes the header, top container,
 * toolbar and search container from the status bar height and dimension resources. If the
 * presenter already reports an active search, it collapses at once; otherwise it applies the
 * expanded margins. setCollapsed works out target heights, margins and alphas for either state,
 * then sets them directly or runs animators, cancelling any running animator of the same kind
 * first. Search queries, titles and loading flags go to the presenters of pager pages that
 * implement CollapsingListView.
 */
package com.evroren.recradio.common.collapse;

import app.lib.core.ui.view.helper.UiUtils;
import app.pager.adapter.ViewPagerUtils;
import app.base.BaseFragment;
import app.collapse.search.CollapseAnimatorListener;
import app.collapse.search.PageChangeListener;
import app.collapse.search.CollapsingPresenter;
import app.collapse.search.CollapsingView;
import app.collapse.search.SearchPresenter;
import app.collapse.search.SearchTextWatcher;
import app.collapse.search.list.CollapsingListFragment;
import app.collapse.search.list.CollapsingListPresenter;
import app.collapse.search.list.CollapsingListView;
import app.collapse.search.list.RefreshingListPresenter;
import app.presenter.BasePresenter;
import app.playback2.DisplayUtils;
import app.playback2.SystemBarsUtils;
import app.recycler.item.SettingsItem;
import app.widget.pager.TabsPagerAdapter;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio.view.NonSwipeableViewPager;

import support.motion.view.animation.SmoothInterpolator;

/**
 * The presenter is cast to SearchPresenter as well as CollapsingPresenter, so a concrete presenter
 * must be both or the casts throw ClassCastException.
 */
public abstract class BaseCollapsingFragment<T extends CollapsingPresenter> extends BaseFragment<T> implements CollapsingView {

    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout coordinatorLayout;

    @BindView(R.id.search_layout_container)
    public View searchLayoutContainer;

    @BindView(R.id.search_container)
    public View searchContainer;

    @BindView(R.id.collapsing_title)
    public TextView collapsingTitle;

    @BindView(R.id.collapsing_title_small)
    public TextView collapsingTitleSmall;

    @BindView(R.id.top_container)
    public View topContainer;

    @BindView(R.id.top_actions_container)
    public ViewGroup topActionsContainer;

    @BindView(R.id.header_back)
    public View headerBack;

    @BindView(R.id.search)
    public EditText search;

    @BindView(R.id.search_back)
    public View searchBack;

    @BindView(R.id.search_close)
    public View searchClose;

    @BindView(R.id.search_layout_bg)
    public View searchLayoutBg;

    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.header_container)
    public HeaderInterceptRelativeLayout headerContainer;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_shadow)
    public View toolbarShadow;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.collapsing_title_container)
    public View collapsingTitleContainer;

    @BindView(R.id.view_pager)
    public NonSwipeableViewPager viewPager;

    @BindView(R.id.progress_bar)
    public View progressBar;

    @BindView(R.id.search_progress_bar)
    public View searchProgressBar;

    /**
     * Built in onCreateView and used by every page helper below, so those helpers throw
     * NullPointerException if called before the view is created.
     */
    public TabsPagerAdapter pagerAdapter;

    /**
     * Each animator field holds the running animator for one property, so the next setCollapsed or
     * setToolbarHeight call can cancel it before starting another; it is null when none has run or
     * after a cancel.
     */
    public ValueAnimator scrollMarginAnimator;
    public ValueAnimator headerMarginAnimator;
    public ValueAnimator appBarHeightAnimator;
    public ValueAnimator toolbarHeightAnimator;

    public AnimatorSet topContainerAnimator;
    public AnimatorSet searchContainerAnimator;
    public AnimatorSet titleContainerAnimator;

    /**
     * Static accessor that hands the fragment's presenter to code holding only the fragment.
     */
    public static BasePresenter getPresenter(BaseCollapsingFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Called when the collapse or expand animation ends, with the state that was animated to: the
     * search mode follows it.
     */
    public static void notifyCollapseAnimationEnd(BaseCollapsingFragment fragment, boolean collapsed) {
        ((CollapsingPresenter) fragment.presenter).setSearchVisible(collapsed);
    }

    /**
     * Returns the same presenter as getPresenter.
     */
    public static BasePresenter presenterOf(BaseCollapsingFragment fragment) {
        return fragment.presenter;
    }

    /**
     * When true, the header back button is shown and the large title is padded down by the
     * collapsed toolbar height; when false, by the status bar inset plus a small margin.
     */
    public abstract boolean hasExpandedHeader();

    /**
     * When overridden to false, the tab strip is hidden and getTabsHeight adds 0 to the header
     * height and the collapse margins.
     */
    public boolean hasTabs() {
        return true;
    }

    /**
     * A non-null result is added to topActionsContainer at the end of onCreateView; the default
     * adds nothing.
     */
    public View createTopActionsView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public abstract String getTitle();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_collapsing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so super must inflate the layout
        // and bind them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        String title = getTitle();
        collapsingTitle.setText(title);
        collapsingTitleSmall.setText(title);

        // Example with an expanded header: status bar 24 px plus collapsed header 56 px gives a
        // top padding of 80 px; the other padding sides are kept.
        collapsingTitle.setPadding(
                collapsingTitle.getPaddingLeft(),
                hasExpandedHeader() ? getCollapsedToolbarHeight()
                        : getStatusBarInset() + getActivity().getResources().getDimensionPixelSize(R.dimen.margin_small),
                collapsingTitle.getPaddingRight(),
                collapsingTitle.getPaddingBottom()
        );

        // The adapter is filled by initPagerAdapter before it is set on the pager, and the page
        // listener is added only after that.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        ViewPagerUtils.setup(viewPager);
        initPagerAdapter(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        if (hasTabs()) {
            tabLayout.setVisibility(View.VISIBLE);
            // setupWithViewPager runs after setAdapter so the tabs are built from the adapter's
            // pages.
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        CoordinatorLayout.LayoutParams headerParams = (CoordinatorLayout.LayoutParams) headerContainer.getLayoutParams();
        // Example: header 200 px plus tabs 48 px plus status bar 24 px gives a header container
        // 272 px tall.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.collapsing_header_height) + getTabsHeight();
        headerParams.height = getStatusBarInset() + headerHeight;
        headerContainer.setLayoutParams(headerParams);

        headerBack.setVisibility(hasExpandedHeader() ? View.VISIBLE : View.GONE);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) topContainer.getLayoutParams();
        // Pushes the top container below the status bar through its top margin.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                SystemBarsUtils.getStatusBarHeight(getActivity()), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        topContainer.setLayoutParams(marginLayoutParams);

        // Sets the toolbar to its collapsed height at once; setCollapsed later targets the same
        // height in both states.
        setToolbarHeight(getCollapsedToolbarHeight(), false);

        marginLayoutParams = (ViewGroup.MarginLayoutParams) searchContainer.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                getStatusBarInset() + getResources().getDimensionPixelSize(R.dimen.margin_standard),
                marginLayoutParams.rightMargin,
                getResources().getDimensionPixelSize(R.dimen.margin_big));
        searchContainer.setLayoutParams(marginLayoutParams);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) searchLayoutContainer.getLayoutParams();
        // Clears any coordinator behavior on the search layout, so only setCollapsed and
        // setSearchMode move or show it.
        layoutParams.setBehavior(null);
        searchLayoutContainer.setLayoutParams(layoutParams);
        // An empty listener makes the background clickable, so it consumes taps instead of passing
        // them to the views beneath.
        searchLayoutBg.setOnClickListener(v -> {});
        search.addTextChangedListener(new SearchTextWatcher(this));
        searchBack.setOnClickListener(v -> ((SearchPresenter) presenter).closeSearch(true));
        searchClose.setOnClickListener(v -> ((CollapsingPresenter) presenter).clearSearch());

        // A search that is already active, for example when the view is recreated, goes straight
        // to the collapsed layout without animation.
        if (((SearchPresenter) presenter).searchActive) {
            setCollapsed(true, false);
        } else {
            // Expanded layout: the scroll view is pulled up by a negative margin and the app bar
            // is status bar plus header height tall.
            setScrollTopMargin(getExpandedScrollMargin());
            ViewGroup.LayoutParams appBarParams = appBarLayout.getLayoutParams();
            int expandedHeight = getResources().getDimensionPixelSize(R.dimen.collapsing_header_height);
            appBarParams.height = getStatusBarInset() + expandedHeight;
            appBarLayout.setLayoutParams(appBarParams);
            appBarLayout.requestLayout();
            // A second layout pass is posted, and it is skipped if the views were unbound
            // (appBarLayout null) or the fragment is no longer visible.
            appBarLayout.postDelayed(() -> {
                if (appBarLayout != null && isVisible())
                    appBarLayout.requestLayout();
            }, 1);
        }

        View actionsView = createTopActionsView(inflater, topActionsContainer);
        if (actionsView != null)
            topActionsContainer.addView(actionsView);

        return view;
    }

    /**
     * Called once per onCreateView to add the pages before the adapter is attached to the pager.
     */
    public abstract void initPagerAdapter(TabsPagerAdapter adapter);

    // Searches on the current page only, or on every page
    public void applySearch(String s, boolean current) {
        if (current)
            searchPage(s, viewPager.getCurrentItem());
        else {
            // Covers every adapter position; searchPage skips pages that are not created yet.
            for (int i = 0; i < pagerAdapter.getCount(); i++)
                searchPage(s, i);
        }
    }

    /**
     * Pages not yet created give null, so nothing happens. Every CollapsingListView page is a
     * CollapsingListFragment with a RefreshingListPresenter.
     */
    public final void disablePageSearch(String s, int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof CollapsingListView)
            ((RefreshingListPresenter) ((CollapsingListFragment) fragment).presenter).setLoading(false);
    }

    /**
     * Sets the search title text on the page's list presenter, with the same page lookup and casts
     * as the other page helpers.
     */
    public final void setPageQuery(String s, int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof CollapsingListView)
            ((CollapsingListPresenter) ((CollapsingListFragment) fragment).presenter).setSearchTitle(s);
    }

    /**
     * Passes the query to the page's list presenter; this is the path applySearch takes for each
     * page.
     */
    public final void searchPage(String s, int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof CollapsingListView)
            ((CollapsingListPresenter) ((CollapsingListFragment) fragment).presenter).setSearchQuery(s);
    }

    /**
     * Counterpart of disablePageSearch, but it only looks at the page currently shown.
     */
    public void enableCurrentPageSearch() {
        Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment instanceof CollapsingListView)
            ((RefreshingListPresenter) ((CollapsingListFragment) fragment).presenter).setLoading(true);
    }

    @Override
    public boolean interceptBack() {
        // The presenter decides whether an open search gets closed and returns the result.
        return ((CollapsingPresenter) presenter).closeSearchIfOpen();
    }

    @Override
    public void onTabLeave() {
        // search is null once the views are unbound, so the text is read only when the field still
        // exists.
        String s = this.search == null ? null : search.getText().toString();
        SearchPresenter searchPresenter = (SearchPresenter) presenter;
        // A non-empty query keeps the search open when leaving the tab; closeSearch gets false
        // here, while the search back button passes true.
        if (searchPresenter.isSearchActive() && UiUtils.isEmpty(s)) {
            searchPresenter.closeSearch(false);
        }
        super.onTabLeave();
    }

    public final int getCollapsedToolbarHeight() {
        // Example: status bar 24 px plus collapsed header 56 px gives 80 px.
        int collapsedHeight = getActivity()
                .getResources()
                .getDimensionPixelSize(R.dimen.collapsed_header_height);
        return getStatusBarInset() + collapsedHeight;
    }

    public final int getExpandedScrollMargin() {
        // Example: -(24 + 200) = -224 px, which pulls the scroll view up under the expanded
        // header.
        return -SystemBarsUtils.getStatusBarHeight(getActivity()) -
                getResources().getDimensionPixelSize(R.dimen.collapsing_header_height);
    }

    public final int getStatusBarInset() {
        return SystemBarsUtils.getStatusBarHeight(getActivity());
    }

    public final int getTabsHeight() {
        // Zero when tabs are off, so every margin sum that uses it drops the tab strip.
        return hasTabs() ? getResources().getDimensionPixelSize(R.dimen.tabs_height) : 0;
    }

    public void setCollapsed(boolean collapsed, boolean animated) {
        // Page swiping is turned off while collapsed and back on when expanded.
        viewPager.setSwipeEnabled(!collapsed);

        // Only an animated change scrolls the current page to the top; a CollapsingListView page
        // is cast to BaseListFragment for this.
        if (animated) {
            Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment instanceof CollapsingListView)
                ((BaseListFragment) fragment).scrollToTop(true,
                        true);
        }

        int coordinatorMargin;
        int appBarHeight;
        int nestedMargin;
        int headerMargin;
        if (collapsed) {
            // A collapse without animation switches the current page into search mode at once.
            if (!animated)
                setSearchMode(true);

            int collapsedHeight = getResources().getDimensionPixelSize(R.dimen.collapsed_header_height);
            int searchHeight = getResources().getDimensionPixelSize(R.dimen.search_edit_text_height);
            // The search block is the big margin plus the search field height plus 20 dp turned
            // into pixels for the screen density.
            int searchBlockHeight = getResources().getDimensionPixelSize(R.dimen.margin_big) + searchHeight
                    + (int) DisplayUtils.dpToPx(20.0F, getActivity());
            coordinatorMargin = getCollapsedToolbarHeight();
            appBarHeight = getStatusBarInset() + collapsedHeight;
            // Example: header 200, search block 124, tabs 48, collapsed 56, status bar 24 gives
            // -200 + 124 - 48 - 56 - 24 = -204 px.
            nestedMargin = -getResources().getDimensionPixelSize(R.dimen.collapsing_header_height) + searchBlockHeight
                    - getTabsHeight() - collapsedHeight + -SystemBarsUtils.getStatusBarHeight(getActivity());
            // Example: -48 - 24 - 56 = -128 px, which moves the header container up by that
            // amount.
            headerMargin = -getTabsHeight() - getStatusBarInset() - collapsedHeight;
        } else {
            // The toolbar target equals the collapsed toolbar height in both states.
            coordinatorMargin = getCollapsedToolbarHeight();
            appBarHeight = getStatusBarInset() + getResources().getDimensionPixelSize(R.dimen.collapsing_header_height);
            nestedMargin = getExpandedScrollMargin();
            headerMargin = 0;
        }

        setToolbarHeight(coordinatorMargin, animated);

        // Cancels any running app bar animation so two animators never write the height at once.
        if (appBarHeightAnimator != null) {
            appBarHeightAnimator.cancel();
            appBarHeightAnimator = null;
        }

        boolean wasOnTop;
        // An animated collapse records whether the app bar was unscrolled (Y of 0) in the
        // presenter; an expand or a collapse without animation reuses that stored flag.
        if (collapsed && animated) {
            float translationY = appBarLayout.getY();
            wasOnTop = translationY == 0;
            ((SearchPresenter) presenter).appBarOnTop = wasOnTop;
        } else {
            wasOnTop = ((CollapsingPresenter) presenter).wasAppBarOnTop();
        }

        if (animated) {
            // The height is animated only when the app bar was on top; otherwise it jumps and
            // setExpanded(false) is applied.
            if (wasOnTop) {
                appBarHeightAnimator = ValueAnimator.ofInt(appBarLayout.getHeight(), appBarHeight);
                appBarHeightAnimator.setInterpolator(new SmoothInterpolator());
                appBarHeightAnimator.setDuration(UiUtils.getAnimationDuration(getActivity()));
                appBarHeightAnimator.addUpdateListener(animation -> {
                    int h = (Integer) animation.getAnimatedValue();
                    setAppBarHeight(h, true, false);
                });
                appBarHeightAnimator.start();
            } else {
                setAppBarHeight(appBarHeight, false, false);
            }
        } else {
            // Without animation the stored flag decides whether the app bar is set expanded.
            setAppBarHeight(appBarHeight, ((CollapsingPresenter) presenter).wasAppBarOnTop(), false);
        }

        if (scrollMarginAnimator != null) {
            scrollMarginAnimator.cancel();
            scrollMarginAnimator = null;
        }

        if (animated) {
            // Each margin animation starts from the current layout value, so an interrupted
            // animation continues from where it stopped rather than jumping.
            scrollMarginAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams()).topMargin,
                    nestedMargin);
            scrollMarginAnimator.setInterpolator(new SmoothInterpolator());
            scrollMarginAnimator.setDuration(UiUtils.getAnimationDuration(getActivity()));
            scrollMarginAnimator.addUpdateListener(animator -> {
                int margin = (Integer) animator.getAnimatedValue();
                setScrollTopMargin(margin);
            });
            // Only the scroll margin animator gets the end listener, which receives the target
            // state.
            scrollMarginAnimator.addListener(new CollapseAnimatorListener(this, collapsed));
            scrollMarginAnimator.start();
        } else {
            setScrollTopMargin(nestedMargin);
        }

        if (headerMarginAnimator != null) {
            headerMarginAnimator.cancel();
            headerMarginAnimator = null;
        }

        if (animated) {
            headerMarginAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) headerContainer.getLayoutParams()).topMargin,
                    headerMargin);
            headerMarginAnimator.setInterpolator(new SmoothInterpolator());
            headerMarginAnimator.setDuration(UiUtils.getAnimationDuration(getActivity()));
            headerMarginAnimator.addUpdateListener(animator -> {
                int offset = (Integer) animator.getAnimatedValue();
                setHeaderTopMargin(offset);
            });
            headerMarginAnimator.start();
        } else {
            setHeaderTopMargin(headerMargin);
        }

        // alpha is true when expanding: the top container and title fade to full opacity, and they
        // fade to 0 when collapsing.
        boolean alpha = !collapsed;
        if (topContainerAnimator != null) {
            topContainerAnimator.cancel();
            topContainerAnimator = null;
        }
        if (animated) {
            topContainerAnimator = alpha ? UiUtils.fadeTo(topContainer, 1) :
                    UiUtils.fadeTo(topContainer, 0);
            topContainerAnimator.start();
        } else if (alpha) {
            topContainer.setAlpha(1);
        } else {
            topContainer.setAlpha(0);
        }

        // Recomputed with the same value, for the title container.
        alpha = !collapsed;
        if (titleContainerAnimator != null) {
            titleContainerAnimator.cancel();
            titleContainerAnimator = null;
        }
        if (animated) {
            titleContainerAnimator = alpha ? UiUtils.fadeTo(collapsingTitleContainer, 1) :
                    UiUtils.fadeTo(collapsingTitleContainer, 0);
            titleContainerAnimator.start();
        } else if (alpha) {
            collapsingTitleContainer.setAlpha(1);
        } else {
            collapsingTitleContainer.setAlpha(0);
        }

        if (searchContainerAnimator != null) {
            searchContainerAnimator.cancel();
            searchContainerAnimator = null;
        }

        // A collapse shows the search layout and fades the search box in from 0; an expand hides
        // it at once with no fade.
        if (collapsed) {
            if (animated) {
                searchLayoutContainer.setVisibility(View.VISIBLE);
                searchContainer.setAlpha(0);
                searchContainerAnimator = UiUtils.fadeTo(searchContainer, 1);
                searchContainerAnimator.start();
            } else {
                searchLayoutContainer.setVisibility(View.VISIBLE);
                searchContainer.setAlpha(1);
            }
        } else {
            searchLayoutContainer.setVisibility(View.GONE);
            searchContainer.setAlpha(0);
        }
    }

    /**
     * The animation starts from the toolbar's current layout height; the update callback checks
     * for null because the views can be unbound while it runs.
     */
    public final void setToolbarHeight(int height, boolean animated) {
        if (toolbarHeightAnimator != null) {
            toolbarHeightAnimator.cancel();
            toolbarHeightAnimator = null;
        }

        if (animated) {
            toolbarHeightAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).height,
                    height);
            toolbarHeightAnimator.setInterpolator(new SmoothInterpolator());
            toolbarHeightAnimator.setDuration(UiUtils.getAnimationDuration(getActivity()));
            toolbarHeightAnimator.addUpdateListener(animation -> {
                int h = (Integer) animation.getAnimatedValue();
                if (toolbar != null) {
                    ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                    layoutParams.height = h;
                    toolbar.setLayoutParams(layoutParams);
                }
            });
            toolbarHeightAnimator.start();
        } else if (toolbar != null){
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = height;
            toolbar.setLayoutParams(layoutParams);
        }
    }

    public final void setHeaderTopMargin(int verticalMargin) {
        // Animator callbacks can run after unbind has nulled the views, so a null container ends
        // the call.
        if (headerContainer == null)
            return;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) headerContainer.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, verticalMargin, marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);
        headerContainer.setLayoutParams(marginLayoutParams);
        // A layout pass is requested on the app bar after each change to the header margin.
        appBarLayout.requestLayout();
    }

    public final void setScrollTopMargin(int margin) {
        // Same unbind guard as setHeaderTopMargin, since the scroll margin animator calls this on
        // every frame.
        if (nestedScrollView == null)
            return;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, margin, marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);
        nestedScrollView.setLayoutParams(marginLayoutParams);
        appBarLayout.requestLayout();
    }

    public final void setAppBarHeight(int height, boolean lift, boolean animated) {
        if (appBarLayout == null)
            return;

        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = height;
        appBarLayout.setLayoutParams(layoutParams);
        // lift is passed to AppBarLayout.setExpanded: true expands the app bar and false collapses
        // it; setCollapsed always passes animated as false.
        appBarLayout.setExpanded(lift, animated);
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * mode true puts the current list page into loading, turns off its adapter item and tells the
     * item's toggle listener, then shows the search layout; false does the reverse.
     */
    public void setSearchMode(boolean mode) {
        Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment instanceof CollapsingListView) {
            boolean enabled = !mode;
            RefreshingListPresenter listPresenter = (RefreshingListPresenter) ((CollapsingListFragment) fragment).presenter;
            listPresenter.setLoading(!enabled);
            SettingsItem listItem = listPresenter.adapter;
            if (listItem != null) {
                listItem.enabled = enabled;
                SettingsItem.ToggleListener listener = listItem.toggleListener;
                if (listener != null)
                    listener.onToggled(listItem.enabled);
            }
        }

        searchLayoutContainer.setVisibility(mode ? View.VISIBLE : View.GONE);
    }
}
