/*
 * Single-tab screen that lists only subscribed podcasts, with an expanded collapsing header and no
 * tab bar. It reuses PodcastListFragment as its one page, and its search icon goes to
 * PodcastSubscriptionsPresenter.
 */
package app.ui.podcasts.subscriptions;

import app.widget.pager.TabsPagerAdapter;
import app.presenter.BasePresenter;
import app.ui.podcasts.all.list.PodcastListFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class PodcastSubscriptionsFragment extends BaseCollapsingFragment
        implements PodcastSubscriptionsView {

    @Override
    public BasePresenter createPresenter() {
        return new PodcastSubscriptionsPresenter();
    }

    @Override
    public String getTitle() {
        return getString(R.string.podcast_subscriptions);
    }

    @Override
    public boolean hasExpandedHeader() {
        return true;
    }

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public View createTopActionsView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.include_search_actions, container, false);
        View searchIcon = view.findViewById(R.id.search_icon);
        // The presenter field holds the PodcastSubscriptionsPresenter that createPresenter
        // returns, so this cast holds.
        searchIcon.setOnClickListener(v -> ((PodcastSubscriptionsPresenter) presenter).openSearch());
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter pagerAdapter) {
        String favoritesTitle = getString(R.string.subscriptions);
        // Subscriptions list that always draws from subscribed podcasts, with no tabs padding to
        // match hasTabs returning false.
        Fragment favoritesFragment = PodcastListFragment.newInstance(false, true, true, false);
        pagerAdapter.fragments.add(favoritesFragment);
        pagerAdapter.titles.add(favoritesTitle);
    }
}
