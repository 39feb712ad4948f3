/*
 * Holds one tab's favorite tracks (type 0) or favorite podcast tracks (any other type) and turns
 * them into list rows. The constructor picks one view model, leaves the other null, and observes
 * its LiveData. Each emission stores the list in tracks and calls rebuildList, unless
 * skipNextUpdate is set. rebuildList filters by searchQuery and sends rows or a message to the
 * view; it also runs when the search query changes and on refresh.
 */
package app.ui.tabs.favorites.tracks;

import app.util.AppUtils;
import app.adapter.item.ListItem;
import app.favorite.Favoritable;
import app.favorites.track.FavoritePodcastTrackViewModel;
import app.favorites.track2.FavoriteTrackViewModel;
import app.playback.PlaybackManager;
import app.recycler.item.CheckableItem;
import app.recycler.item.HeaderItem;
import app.ui.playlist.track.StyledTrackUnit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTracksPresenter extends BaseFavoriteTracksPresenter {

    public final FavoriteTrackViewModel favoritesViewModel;
    public final FavoritePodcastTrackViewModel podcastsViewModel;

    public final int type;
    /**
     * Holds the last emitted list. It starts empty and is never null, because null emissions
     * become an empty list.
     */
    public List<? extends BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    public String searchQuery = null;
    /**
     * When true, the next emission only updates tracks without rebuilding rows. It resets itself
     * after that one use.
     */
    public boolean skipNextUpdate;

    public FavoriteTracksPresenter(Fragment fragment, int type) {
        this.type = type;

        // Raw types let both branches share a single observe call, but the list element type is
        // left unchecked.
        LiveData liveData;
        Observer observer;
        if (this.type == 0) {
            this.favoritesViewModel = ViewModelProviders.of(fragment).get(FavoriteTrackViewModel.class);
            this.podcastsViewModel = null;

            liveData = favoritesViewModel.getFavoriteTracks();
            observer = (Observer<List>) entities -> {
                tracks = entities == null ? new ArrayList<>() : entities;
                if (skipNextUpdate) {
                    skipNextUpdate = false;
                } else {
                    rebuildList();
                }
            };
        } else {
            this.favoritesViewModel = null;
            this.podcastsViewModel = ViewModelProviders.of(fragment).get(FavoritePodcastTrackViewModel.class);

            liveData = podcastsViewModel.getTracks();
            observer = (Observer<List>) entities -> {
                this.tracks = entities == null ? new ArrayList<>() : entities;
                if (skipNextUpdate) {
                    skipNextUpdate = false;
                } else {
                    rebuildList();
                }
            };
        }
        liveData.observe(fragment, observer);
    }

    public void onTrackItemClick(StyledTrackUnit unit) {
        if (unit.a instanceof Favoritable) {
            // When the only track is removed, the next emission is stored without a rebuild. The
            // row removal made by TrackListClickHandler is then what stays on screen. Units that
            // are not Favoritable are ignored.
            if (tracks.size() == 1) {
                skipNextUpdate = true;
            }
            runOrQueue(new TrackListClickHandler(unit));
        }
    }

    @Override
    public void setSearchQuery(String query) {
        // The query is stored first so that rebuildList filters with it.
        searchQuery = query;
        rebuildList();
    }

    @Override
    public void onRefresh() {
        // Refresh just rebuilds from the tracks already held; nothing is fetched here.
        rebuildList();
    }

    public final void rebuildList() {
        List<ListItem> newItems = new ArrayList<>();
        // While loading with a blank query, the list is only a header. Any non-blank query shows
        // filtered results even while loading.
        if (loading && AppUtils.isBlank(searchQuery)) {
            String title = App.appContext.getString(R.string.favorites_search_tracks);
            if (type != 0) {
                title = App.appContext.getString(R.string.favorites_search_podcasts);
            }
            HeaderItem item = new HeaderItem(title);
            newItems.add(item);
        } else {
            // A local copy, so the filter loop and the empty check below use the same list.
            List<? extends BaseTrackPlaylistUnit> tracks = this.tracks;
            List<BaseTrackPlaylistUnit> filteredItems = new ArrayList<>();
            for (BaseTrackPlaylistUnit track : tracks) {
                // When searchQuery is blank, every track passes. Otherwise the title or
                // subtitle must contain the query, ignoring case; a null field just fails its
                // half. For example, "Rock" matches the title "Hard rock".
                if (AppUtils.isBlank(searchQuery) ||
                        track.getTitle() != null && track.getTitle().toLowerCase().contains(searchQuery.toLowerCase()) ||
                        track.getSubtitle() != null && track.getSubtitle().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredItems.add(track);
                }
            }
            for (BaseTrackPlaylistUnit unit : filteredItems) {
                // Playing a row passes the current filtered list along with the unit. A row click
                // queues FavoriteTrackClickHandler.
                newItems.add(new StyledTrackUnit(unit,
                        item -> PlaybackManager.InstanceHolder.INSTANCE.play((BasePlaylistUnit) item.a, filteredItems),
                        new StyledTrackUnit.TrackUnitClickListener() {
                            @Override
                            public void onClick(StyledTrackUnit unit) {
                                runOrQueue(new FavoriteTrackClickHandler(unit));
                            }
                        }));
            }
            // An empty source list shows the no-favorites message for the type, while tracks that
            // all fail the filter show not-found. For example, three tracks and the query "jazz"
            // with no match give a single not-found row.
            if (tracks.isEmpty()) {
                ListItem item;
                if (type == 0) {
                    item = new CheckableItem(App.appContext.getString(R.string.no_favorite_tracks));
                } else {
                    item = new CheckableItem(App.appContext.getString(R.string.no_favorite_podcast_tracks));
                }
                newItems.add(item);
            } else if (filteredItems.isEmpty()) {
                ListItem item = new CheckableItem(App.appContext.getString(R.string.not_found));
                newItems.add(item);
            }
        }
        // The whole list is replaced each time, and the cast assumes the view is a
        // BaseListFragment.
        runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(newItems));
    }

}
