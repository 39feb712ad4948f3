/*
 * One podcast list page, configured entirely by four boolean arguments that newInstance writes and
 * createPresenter reads back. The presenter decides which podcasts and placeholder rows to show,
 * and it calls back openLogin and openPodcast. The fragment itself only sets a vertical layout
 * manager and navigates.
 */
package app.ui.podcasts.all.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.collapse.search.list.CollapsingListFragment;
import app.presenter.BasePresenter;
import app.util.AppUtils;

import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.data.model.podcasts.Podcast;

public class PodcastListFragment extends CollapsingListFragment
        implements PodcastListView {

    public boolean hasTabsPadding;

    /**
     * The configuration goes into arguments rather than fields, so it survives fragment recreation
     * and createPresenter can read it back.
     */
    public static PodcastListFragment newInstance(boolean hasSearch, boolean subscription, boolean searchSubscriptions, boolean hasTabsPadding) {
        PodcastListFragment fragment = new PodcastListFragment();
        Bundle args = new Bundle();
        args.putBoolean("has_search", hasSearch);
        args.putBoolean("subscription", subscription);
        args.putBoolean("search_subscriptions", searchSubscriptions);
        args.putBoolean("has_tabs_padding", hasTabsPadding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        Bundle args = getArguments();
        // This is the only place hasTabsPadding is set, so hasTabs returns false until
        // createPresenter has run.
        hasTabsPadding = args.getBoolean("has_tabs_padding");
        args.getBoolean("has_search");
        boolean subscription = args.getBoolean("subscription");
        boolean searchSubscriptions = args.getBoolean("search_subscriptions");
        return new PodcastListPresenter(this, subscription, searchSubscriptions);
    }

    @Override
    public boolean hasTabs() {
        return hasTabsPadding;
    }

    public void openLogin() {
        AppUtils.openLogin(getActivity());
    }

    public void openPodcast(Podcast podcast) {
        PodcastFragment fragment = PodcastFragment.newInstance(podcast);
        // Pushes the podcast details screen when a row is opened through the presenter.
        pushFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which is where recyclerView is expected to be ready, and
        // gives the list a vertical linear layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }
}
