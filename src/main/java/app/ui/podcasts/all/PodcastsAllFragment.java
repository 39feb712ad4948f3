/*
 * Collapsing-header screen with two tabs of podcast lists, one for all podcasts and one for
 * subscriptions. The base class builds the pager through initPagerAdapter, where the order of adds
 * fixes each tab's index. PodcastsAllPresenter handles the search icon. On a fresh creation, an
 * "open_page" argument can choose the starting tab.
 */
package app.ui.podcasts.all;

import app.widget.pager.TabsPagerAdapter;
import app.ui.podcasts.all.list.PodcastListFragment;
import app.presenter.BasePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class PodcastsAllFragment extends BaseCollapsingFragment
        implements PodcastsAllView {

    @Override
    public BasePresenter createPresenter() {
        return new PodcastsAllPresenter();
    }

    @Override
    public String getTitle() {
        return getString(R.string.podcasts);
    }

    @Override
    public boolean hasExpandedHeader() {
        return false;
    }

    @Override
    public View createTopActionsView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.include_search_actions, container, false);
        View searchIcon = view.findViewById(R.id.search_icon);
        // The presenter field holds the PodcastsAllPresenter that createPresenter returns, so this
        // cast holds and the click opens search.
        searchIcon.setOnClickListener(v -> ((PodcastsAllPresenter) presenter).openSearch());
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs only on first creation, so a restored fragment keeps the tab the user was on. Here
        // open_page 1 selects the subscriptions tab, and 0 or a missing argument leaves the first
        // tab.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                int openPage = arguments.getInt("open_page");
                if (openPage != 0) {
                    viewPager.setCurrentItem(openPage);
                }
            }
        }
        return view;
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter pagerAdapter) {
        String allTitle = getString(R.string.all);
        // Tab 0 is the full list with search and tabs padding. Fragments and titles are parallel
        // lists, so they must be added in the same order.
        Fragment allFragment = PodcastListFragment.newInstance(true, false, false, true);
        pagerAdapter.fragments.add(allFragment);
        pagerAdapter.titles.add(allTitle);

        String favoritesTitle = getString(R.string.subscriptions);
        Fragment favoritesFragment = PodcastListFragment.newInstance(false, true, false, true);
        pagerAdapter.fragments.add(favoritesFragment);
        pagerAdapter.titles.add(favoritesTitle);
    }
}
