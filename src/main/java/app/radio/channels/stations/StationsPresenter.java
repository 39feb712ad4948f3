/*
 * Builds the item list for one stations tab from cached stations, tags and session data. The
 * constructor observes view-model data tied to the fragment's lifecycle. loadData fetches from the
 * repository and saves into those view models, and their observers then call updateList.
 * updateList chooses between a login action, a filtered station grid and a search hint. The choice
 * depends on session, isFavorite, searchFavorites, the inherited loading flag and the query. Tag
 * selection lives in the reused tags header and is read back whenever tag items are rebuilt.
 */
package app.radio.channels.stations;

import androidx.fragment.app.Fragment;

import app.data.model.Bounds;
import app.data.model.PageInfo;
import app.data.remote.StationsRepository;
import app.playback.PlaybackManager;
import app.recycler.item.ActionItem;
import app.recycler.item.BoundsItem;
import app.recycler.item.CheckableItem;
import app.recycler.item.HeaderItem;
import app.recycler.item.PageItem;
import app.recycler.item.StationTagItem;
import app.ui.playlist.station.StationPlayableUnit;
import app.station.cache.StationViewModel;
import app.tag.cache.TagViewModel;
import app.viewmodel.session.SessionViewModel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import app.adapter.item.ListItem;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationTag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StationsPresenter extends StationsBasePresenter {
	public final StationViewModel stationsViewModel;
	public final TagViewModel tagsViewModel;
	public final SessionViewModel sessionViewModel;
	public List<Station> stations;
	public List<Station> favoriteStations;
	public List<StationTag> tags = new ArrayList<>();
	public Session session;
	/**
	 * updateList creates this once and reuses it. Its items hold the current tag selection, so
	 * rebuilds read it first.
	 */
	public PageItem tagsHeader;
	public String query = null;
	public boolean hasTags;
	public boolean isFavorite;
	public boolean searchFavorites;

	public StationsPresenter(Fragment fragment,
			  boolean hasTags,
			  boolean favorite,
			  boolean searchFavorites) {
		this.hasTags = hasTags;
		this.isFavorite = favorite;
		this.searchFavorites = searchFavorites;
		stationsViewModel = ViewModelProviders.of(fragment)
				.get(StationViewModel.class);
		// Each new all-stations value replaces the list and rebuilds it.
		stationsViewModel.getAllStations().observe(fragment, stations -> {
			this.stations = stations;
			updateList();
		});
		stationsViewModel.getTopStations().observe(fragment, stations -> {
			this.favoriteStations = stations;
			// A null top-stations value is stored but does not trigger a rebuild.
			if (favoriteStations != null) updateList();
		});
		tagsViewModel = ViewModelProviders.of(fragment)
				.get(TagViewModel.class);
		tagsViewModel.getTags().observe(fragment, stationTags -> {
			this.tags = stationTags;
			// Only the header's tag items are rebuilt, keeping selections by tag id. The station
			// list is not refiltered here.
			if (this.hasTags && tagsHeader != null) {
				tagsHeader.updateItems(buildTagItems());
			}
		});
		sessionViewModel = ViewModelProviders.of(fragment)
				.get(SessionViewModel.class);
		sessionViewModel.getSessionLiveData().observe(fragment, session -> {
			this.session = session;
			// Session changes only matter for the favorite tab, where a missing session brings up
			// the login action.
			if (this.isFavorite) updateList();
		});
	}

	public static PageItem getTagsHeader(StationsPresenter presenter) {
		return presenter.tagsHeader;
	}

	@Override
	public void onDestroy() {
		// Cancels any pending fetch, so its callback does not run after teardown.
		disposables.dispose();
	}

	@Override
	public void onViewAttached(boolean isFirst) {
		if (isFirst) {
			loadData(true);
		}
	}

	public void loadData(boolean refreshing) {
		// Calls without refreshing do nothing. One fetch returns stations and tags together.
		if (!refreshing) return;
		disposables.add(StationsRepository.getInstance().getStations2()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(response -> {
				List<Station> stations = response.getResult().getStations();
				// Saving into the view models feeds the observers set up in the constructor, which
				// rebuild the list.
				stationsViewModel.saveStations(stations);
				List<StationTag> tags = response.getResult().getTags();
				tagsViewModel.saveTags(tags);
			}, this::showError));
	}

	@Override
	public void setSearchQuery(String query) {
		this.query = query;
		updateList();
	}

	@Override
	public void onRefresh() {
		updateList();
	}

	public final void refresh() {
		updateList();
	}

	/**
	 * Before the header exists this returns an empty set, which updateList treats as no tag
	 * filter.
	 */
	public final Set<Integer> getSelectedTagIds() {
		Set<Integer> ids = new HashSet<>();
		if (tagsHeader != null) {
			for (ListItem tagItem : ((PageInfo) tagsHeader.a).items) {
				if (tagItem instanceof StationTagItem
					&& ((StationTagItem) tagItem).selected) {
					StationTagItem stationTagItem = (StationTagItem) tagItem;
					ids.add(stationTagItem.a.getId());
				}
			}
		}
		return ids;
	}

	public final List<ListItem> buildTagItems() {
		List<ListItem> items = new ArrayList<>();
		Set<Integer> selectedTagIds = getSelectedTagIds();
		if (tags != null) {
			for (StationTag tag : tags) {
				boolean selected = selectedTagIds.contains(tag.getId());
				// A rebuilt item stays selected when its tag id was selected before.
				items.add(new StationTagItem(tag, selected, new TagSelectionListener(this)));
			}
		}
		return items;
	}

	public final void updateTags() {
		if (hasTags && tagsHeader != null) {
			tagsHeader.updateItems(buildTagItems());
		}
	}

	public final void updateList() {
		List<ListItem> items = new ArrayList<>();
		boolean empty = false;
		// On the favorite tab with no session, only a login action is shown. The exception is
		// while loading without searchFavorites.
		if (session == null && isFavorite && (!loading || searchFavorites)) {
			ListItem noContentItem = new ActionItem(v -> {
				runOrQueue(view -> ((StationsFragment) view).openLogin());
			});
			items.add(noContentItem);
		} else if (!loading || !TextUtils.isEmpty(query)) {
			Set<Integer> selectedTagIds = getSelectedTagIds();
			List<Station> stations = new ArrayList<>();
			// Because && binds before ||, favorites are used when isFavorite holds without
			// loading, or when searchFavorites holds.
			List<Station> listStations = isFavorite && !loading || searchFavorites ? favoriteStations : this.stations;
			if (listStations != null) {
				for (Station station : listStations) {
					boolean contains = true;
					if (!TextUtils.isEmpty(query)) {
						String title = station.getTitle();
						// The match is a case-insensitive substring test, and a station without a
						// title never matches a non-empty query.
						contains = title != null && title.toLowerCase().contains(query.toLowerCase());
					}
					// An empty tag selection lets every station through. Otherwise one shared tag
					// id is enough.
					boolean tagged = selectedTagIds.size() == 0;
					if (!tagged) {
						for (StationTag stationTag : station.getTags()) {
							if (selectedTagIds.contains(stationTag.getId())) {
								tagged = true;
								break;
							}
						}
					}
					if (tagged && contains) {
						stations.add(station);
					}
				}
			}
			for (Station favoriteStation : stations) {
				// Tapping a station plays it, with the whole filtered list passed along.
				items.add(new StationPlayableUnit(favoriteStation, stationItem ->
					PlaybackManager.getInstance().play((BasePlaylistUnit) stationItem.a, stations)
				));
			}

			List<Station> allStations = this.stations == null ? new ArrayList<>() : this.stations;
			List<Station> listAllStations = isFavorite && !loading || searchFavorites ? favoriteStations : allStations;
			// Example: filtered [A, B, C, D] becomes [A, C, B, D], and [A, B] becomes [A, spacer,
			// B]. Once the header sits at index 0, the grid decoration counts A as position 0.
			if (items.size() > 2) {
				Collections.swap(items, 1, 2);
			} else if (items.size() == 2) {
				items.add(1, new BoundsItem(new Bounds(0, 0)));
			}
			// An empty source gives the no-stations text, or its favorite variant on that tab. A
			// non-empty source with no matches gives the not-found text instead.
			if (listAllStations == null || listAllStations.isEmpty()) {
				int stringId = R.string.no_stations;
				if (isFavorite) stringId = R.string.no_favorite_stations;
				ListItem placeholderItem = new CheckableItem(App.appContext.getString(stringId), true);
				items.add(placeholderItem);
				empty = true;
			} else if (items.isEmpty()) {
				ListItem placeholderItem = new CheckableItem(App.appContext.getString(R.string.not_found), true);
				items.add(placeholderItem);
				empty = true;
			}
			ListItem headerItem;
			// The tags header is added even over a placeholder. The plain top spacer and the
			// bottom spacer are skipped when a placeholder is shown.
			if (hasTags && !loading) {
				if (tagsHeader == null) {
					PageInfo pageInfo = new PageInfo(
							App.appContext.getResources().getDimensionPixelSize(R.dimen.tags_height),
							buildTagItems(), null, true, true, true);
					tagsHeader = new PageItem(pageInfo);
				}
				headerItem = tagsHeader;
				items.add(0, headerItem);
			} else if (!empty) {
				headerItem = new BoundsItem(new Bounds(App.appContext.getResources()
						.getDimensionPixelSize(R.dimen.margin_big), 0, true));
				items.add(0, headerItem);
			}
			if (!empty) items.add(new BoundsItem(new Bounds(App.appContext.getResources()
					.getDimensionPixelSize(R.dimen.margin_standard), 0, true)));
		} else {
			// This hint is shown while loading with no query, and it asks the user to search
			// either all stations or favorites.
			int stringId = R.string.radio_search;
			if (searchFavorites) stringId = R.string.radio_search_favorites;
			ListItem headerItem = new HeaderItem(App.appContext.getString(stringId));
			items.add(headerItem);
		}
		runOrQueue(listFragment -> ((BaseListFragment) listFragment).adapter.setItems(items));
	}
}
