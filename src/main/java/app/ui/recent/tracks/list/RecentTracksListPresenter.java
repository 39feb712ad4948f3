/*
 * Turns the recent tracks LiveData and the current search query into list items for the fragment's
 * adapter. The constructor subscribes to a RecentTracksViewModel scoped to the fragment. Each
 * emission, query change or refresh calls updateItems. updateItems rebuilds the whole item list,
 * filters tracks by query and id, and sends the result to the view through runOrQueue.
 */
package app.ui.recent.tracks.list;

import app.recenttracks.RecentTracksViewModel;
import app.playback.PlaybackManager;
import app.recycler.item.CheckableItem;
import app.recycler.item.HeaderItem;
import app.ui.playlist.track.StyledTrackUnit;
import app.util.AppUtils;
import app.adapter.item.ListItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.util.ArrayList;
import java.util.List;

public class RecentTracksListPresenter extends RecentTracksBasePresenter {


    public final RecentTracksViewModel viewModel;

    /**
     * Kept non-null: it starts empty and a null emission is replaced with an empty list, which the
     * isEmpty check in updateItems relies on.
     */
    public List<? extends BaseTrackPlaylistUnit> tracks = new ArrayList<>();

    /**
     * A null or blank value means no filter. Otherwise filter compares it case-insensitively
     * against each track's title and subtitle.
     */
    public String query = null;

    public RecentTracksListPresenter(Fragment fragment) {
        this.viewModel = ViewModelProviders.of(fragment)
                .get(RecentTracksViewModel.class);

        // The observer is tied to the fragment's lifecycle, so LiveData stops delivering updates
        // once the fragment is destroyed.
        viewModel.getRecentTracks().observe(fragment, tracks -> {
            this.tracks = tracks == null
                    ? new ArrayList<>()
                    : tracks;
            updateItems();
        });
    }


    @Override
    public void setSearchQuery(String query) {
        this.query = query;
        updateItems();
    }


    @Override
    public void onRefresh() {
        updateItems();
    }


    public final void updateItems() {
        List<ListItem> items = new ArrayList<>();

        // While loading with no query, only a header is shown in place of tracks. The loading flag
        // comes from the base presenter.
        if (loading && AppUtils.isBlank(query)) {
            items.add(new HeaderItem(
                    App.appContext.getString(R.string.search_recently_listened)));

        } else {
            // The same filtered list is later passed to play, so playback gets the subset and
            // order the user sees.
            List<BaseTrackPlaylistUnit> units = filter(this.tracks);
            for (BaseTrackPlaylistUnit unit : units) {
                items.add(new StyledTrackUnit(
                        unit,
                        styledTrackUnit -> PlaybackManager.getInstance().play(
                                (BasePlaylistUnit) styledTrackUnit.a, units, false, null, false, true),
                        new StyledTrackUnit.TrackUnitClickListener() {

                            @Override
                            public void onClick(StyledTrackUnit trackUnit) {
                                // The tap is wrapped in RecentTrackClickHandler and sent through
                                // runOrQueue, which supplies the view to act on.
                                RecentTracksListPresenter.this.runOrQueue(new RecentTrackClickHandler(trackUnit));
                            }
                        }));
            }

            // An empty source means nothing has been listened to yet. A non-empty source with no
            // matches means the query found nothing. For example, three tracks and the query "zzz"
            // matching none of them gives the not-found row.
            if (this.tracks.isEmpty()) {
                items.add(new CheckableItem(
                        App.appContext.getString(R.string.no_recently_listened)));
            } else if (units.isEmpty()) {
                items.add(new CheckableItem(
                        App.appContext.getString(R.string.not_found)));
            }
        }

        runOrQueue(view -> ((BaseListFragment)view).adapter.setItems(items));
    }

    /**
     * Keeps source order. With a blank query every item passes, duplicates included. With a query,
     * matching items are kept and any id already kept is skipped. For example, two entries with id
     * 7 that both match "rock" yield a single row.
     */
    private List<BaseTrackPlaylistUnit> filter(List<? extends BaseTrackPlaylistUnit> source) {
        List<BaseTrackPlaylistUnit> result = new ArrayList<>();
        // This is a List, so each contains call scans it linearly.
        List<Long> seenIds = new ArrayList<>();

        boolean emptyQuery = AppUtils.isBlank(this.query);

        for (BaseTrackPlaylistUnit item : source) {
            if (seenIds.contains(item.getId())) {
                continue;
            }

            boolean visible = emptyQuery;
            if (!visible) {
                String title = item.getTitle();
                String subtitle = item.getSubtitle();
                // Lowercasing both sides lets "Rock" match the query "ROC". A null title or
                // subtitle simply fails to match.
                boolean titleMatch = title != null && title.toLowerCase().contains(this.query.toLowerCase());
                boolean subtitleMatch = subtitle != null && subtitle.toLowerCase().contains(this.query.toLowerCase());
                visible = titleMatch || subtitleMatch;
            }

            if (visible) {
                if (!emptyQuery) {
                    seenIds.add(item.getId());
                }
                result.add(item);
            }
        }

        return result;
    }
}
