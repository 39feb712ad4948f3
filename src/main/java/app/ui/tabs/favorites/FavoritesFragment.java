/*
 * Favorites screen with three tabs: channels, favorite tracks and favorite podcast tracks, in that
 * order. initPagerAdapter fills the pager. A search icon in the top actions calls the presenter's
 * openSearch. On a fresh creation, an "open_page" argument chooses the first tab shown.
 */
package app.ui.tabs.favorites;

import app.presenter.BasePresenter;
import app.radio.channels.stations.StationsFragment;
import app.ui.tabs.favorites.tracks.FavoriteTracksFragment;
import app.widget.pager.TabsPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class FavoritesFragment extends BaseCollapsingFragment
        implements FavoritesView {

    @Override
    public BasePresenter createPresenter() {
        return new FavoritesPresenter();
    }

    @Override
    public boolean hasTabs() {
        return true;
    }

    /**
     * Pushed from the "my" tab, so it has the back button.
     */
    @Override
    public boolean hasExpandedHeader() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.favorites);
    }

    @Nullable
    @Override
    public View createTopActionsView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.include_search_actions, container, false);

        View searchIcon = view.findViewById(R.id.search_icon);
        // The cast relies on createPresenter returning a FavoritesPresenter.
        searchIcon.setOnClickListener(view1 -> ((FavoritesPresenter) presenter).openSearch());

        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This runs only when there is no saved state, so a restored screen keeps its current
        // page. With no arguments, the first tab stays selected.
        if (savedInstanceState == null && getArguments() != null) {
            // getInt gives 0 for a missing key, which also keeps the first page. For example, 2
            // opens the podcasts tab.
            int position = getArguments().getInt("open_page");
            if (position != 0) {
                viewPager.setCurrentItem(position);
            }
        }
        return view;
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        Fragment fragment = StationsFragment.newInstance(false, true, true);
        String title = getString(R.string.favorites_channels);
        adapter.fragments.add(fragment);
        adapter.titles.add(title);

        // FavoriteTracksFragment reads favorite_type to pick its list: 0 shows favorite tracks,
        // and any other value shows podcast tracks.
        fragment = new FavoriteTracksFragment();
        Bundle args = new Bundle();
        args.putInt("favorite_type", 0);
        fragment.setArguments(args);
        title = getString(R.string.favorites_tracks);
        adapter.fragments.add(fragment);
        adapter.titles.add(title);

        // The same fragment class with type 1 forms the podcasts tab.
        fragment = new FavoriteTracksFragment();
        args = new Bundle();
        args.putInt("favorite_type", 1);
        fragment.setArguments(args);
        title = getString(R.string.favorites_podcasts);
        adapter.fragments.add(fragment);
        adapter.titles.add(title);
    }

}
