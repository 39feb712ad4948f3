/*
 * Builds the my-record screen as one flat list of spacers, section headers and horizontal page
 * rows. The constructor subscribes to seven fragment-scoped view models. Six of them turn their
 * data into clickable units and push them into a long-lived PageItem field. The seventh stores the
 * session and calls rebuildItems. rebuildItems then decides from the session which sections
 * appear, gives the list to the fragment's adapter, and refreshes the avatar and premium button.
 * Every call that reaches the view goes through runOrQueue.
 */
package app.client.core.ui.main.fragments.myrecord;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.viewmodel.records.RecordsViewModel;
import app.viewmodel.session.SessionViewModel;
import app.favorites.track.FavoritePodcastTrackViewModel;
import app.favorites.track2.FavoriteTrackViewModel;
import app.podcasts.PodcastViewModel;
import app.recenttracks.RecentTracksViewModel;
import app.station.cache.StationViewModel;
import app.playback.PlaybackManager;
import app.data.model.Bounds;
import app.data.model.PageInfo;
import app.recycler.item.ActionItem;
import app.recycler.item.BoundsItem;
import app.recycler.item.LinkItem;
import app.recycler.item.PageItem;
import app.recycler.item.SearchInputItem;
import app.ui.playlist.podcast.PodcastUnit;
import app.ui.playlist.units.PlaylistUnitHolder;
import app.ui.playlist.station.StationUnit;
import app.ui.playlist.track.TrackUnit;
import app.favorites.sync.FavoritesSyncManager;
import app.playback2.FrescoImageLoader;
import app.util.AppUtils;
import app.adapter.item.ListItem;

import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.myRecord.MyRecordFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;
import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;

import java.util.ArrayList;
import java.util.List;

public class MyRecordViewModel extends MyRecordBaseViewModel {
    /**
     * Set only by the session observer. Null means signed out, and rebuildItems then shows a login
     * action in place of the favorites sections.
     */
    public Session session;
    /**
     * The six PageItems are created once, each with an item width from a dimension resource and an
     * empty list. Observers only call updateItems on them, so every rebuilt list places these same
     * objects and shows whatever data has already arrived.
     */
    public final PageItem recentTracksItem = new PageItem(new PageInfo(App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_track), new ArrayList()));
    public final PageItem stationsItem = new PageItem(new PageInfo(App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_station), new ArrayList()));
    public final PageItem favoriteTracksItem = new PageItem(new PageInfo(App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_track), new ArrayList()));
    public final PageItem favoriteReleasesItem = new PageItem(new PageInfo(App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_track), new ArrayList()));
    public final PageItem podcastsItem = new PageItem(new PageInfo(App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_podcast), new ArrayList()));
    public final PageItem recordsItem = new PageItem(new PageInfo(App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_track), new ArrayList()));
    public final StationViewModel favoritePodcastsViewModel;
    public final PodcastViewModel favoriteReleasesViewModel;
    public final RecordsViewModel recordsViewModel;
    public final FavoriteTrackViewModel favoriteTracksViewModel;
    public final FavoritePodcastTrackViewModel favoritePodcastTracksViewModel;
    public final SessionViewModel userViewModel;
    public final RecentTracksViewModel recentlyListenedViewModel;

    /**
     * Each view model comes from the fragment's provider and is observed with the fragment as
     * lifecycle owner, so the observers follow that fragment's lifecycle.
     */
    public MyRecordViewModel(Fragment fragment) {
        this.favoritePodcastsViewModel = ViewModelProviders.of(fragment).get(StationViewModel.class);
        this.favoritePodcastsViewModel.getTopStations().observe(fragment, list -> {
            // A null list is treated as empty, so the section gets an empty unit list rather than
            // keeping its previous one.
            if (list == null) {
                list = new ArrayList<>();
            }
            List units = new ArrayList<>();
            for (Station station : list) {
                // The whole station list is captured for every unit, so a click plays the chosen
                // station with its siblings as the queue.
                List stations = list;
                units.add(new StationUnit(station, holder -> onStationClicked(stations, holder)));
            }
            stationsItem.updateItems(units);
        });
        this.favoriteReleasesViewModel = ViewModelProviders.of(fragment).get(PodcastViewModel.class);
        this.favoriteReleasesViewModel.getCachedPodcasts().observe(fragment, list -> {
            List podcasts = list == null ? new ArrayList<>() : list;
            List units = new ArrayList<>();
            for (Podcast podcast : (List<Podcast>) podcasts) {
                // Podcast units open the podcast screen instead of starting playback, and the
                // podcast is taken from the holder's field a, not from the loop variable.
                units.add(new PodcastUnit(podcast, holder -> runOrQueue(view -> {
                    Podcast clicked = holder.a;
                    view.openPodcast(clicked);
                })));
            }
            podcastsItem.updateItems(units);
        });
        this.recordsViewModel = ViewModelProviders.of(fragment).get(RecordsViewModel.class);
        this.recordsViewModel.getRecords().observe(fragment, list -> {
            if (list == null) {
                list = new ArrayList<>();
            }
            List units = new ArrayList<>();
            for (Record record : list) {
                List records = list;
                // The clicked unit is read back from the holder and cast to a playlist unit, then
                // played with the full record list as the queue.
                units.add(new TrackUnit(record, holder -> PlaybackManager.InstanceHolder.INSTANCE.play((BasePlaylistUnit) holder.a(), records)));
            }
            recordsItem.updateItems(units);
        });
        this.favoriteTracksViewModel = ViewModelProviders.of(fragment).get(FavoriteTrackViewModel.class);
        this.favoriteTracksViewModel.getFavoriteTracks().observe(fragment, list -> {
            if (list == null) {
                list = new ArrayList<>();
            }
            List<ListItem> units = new ArrayList<>();
            for (FavoriteTrack track : list) {
                // Favorite tracks and favorite podcast tracks use named listener classes instead
                // of lambdas, and each one holds its own track and the whole list.
                units.add(new TrackUnit(track, new FavoriteTrackClickListener(this, track, list)));
            }
            favoriteTracksItem.updateItems(units);
        });
        this.favoritePodcastTracksViewModel = ViewModelProviders.of(fragment).get(FavoritePodcastTrackViewModel.class);
        this.favoritePodcastTracksViewModel.getTracks().observe(fragment, list -> {
            if (list == null) {
                list = new ArrayList<>();
            }
            List<ListItem> units = new ArrayList<>();
            for (FavoritePodcastTrack track : list) {
                // Favorite podcast tracks fill favoriteReleasesItem, which rebuildItems places
                // under the favorite releases header.
                units.add(new TrackUnit(track, new PlayFavoritePodcastTrackAction(track, list)));
            }
            favoriteReleasesItem.updateItems(units);
        });
        this.userViewModel = ViewModelProviders.of(fragment).get(SessionViewModel.class);
        // A session change rebuilds the whole list rather than one section, because the session
        // decides which sections exist at all.
        this.userViewModel.getSessionLiveData().observe(fragment, session -> {
            this.session = session;
            rebuildItems();
        });
        this.recentlyListenedViewModel = ViewModelProviders.of(fragment).get(RecentTracksViewModel.class);
        this.recentlyListenedViewModel.getRecentTracks().observe(fragment, list -> {
            if (list == null) {
                list = new ArrayList<>();
            }
            List units = new ArrayList<>();
            for (RecentlyListenedTrack track : list) {
                List tracks = list;
                // Unlike the other sections, recent tracks use the longer play overload with fixed
                // extra arguments.
                units.add(new TrackUnit(track, holder -> PlaybackManager.InstanceHolder.INSTANCE.play(track, tracks, false, null, false, true)));
            }
            recentTracksItem.updateItems(units);
        });
    }

    /**
     * Shared by every station unit. The list is the full station list from the update that built
     * the unit, and it is used as the playback queue.
     */
    public void onStationClicked(List list, PlaylistUnitHolder holder) {
        PlaybackManager.InstanceHolder.INSTANCE.play((BasePlaylistUnit) holder.a(), list);
    }

    @Override
    public void onViewAttached(boolean z) {
        // The storage branch runs only when z is true, while the unsynced-favorites push at the
        // end runs on every attach.
        if (z) {
            if (AppUtils.hasStoragePermission(App.appContext)) {
                runOrQueue(MyRecordView::requestStoragePermission);
            } else {
                // Without storage access the records section only offers a link to grant it
                List list = new ArrayList<>();
                // The link's click also calls requestStoragePermission on the view.
                list.add(new LinkItem(App.appContext.getString(R.string.grand_access_to_storage), item -> runOrQueue(MyRecordView::requestStoragePermission)));
                // This replaces the records section's units. A later update from the records view
                // model replaces them again with track units.
                this.recordsItem.updateItems(list);
            }
        }
        FavoritesSyncManager.SingletonHolder.INSTANCE.pushUnsyncedFavorites();
    }

    @Override
    public void onResume() {
        // Each resume rebuilds the list, so the session-dependent sections, avatar and premium
        // button match the current session.
        rebuildItems();
    }

    /**
     * Returns a new spacer each call, sized by margin_small and colored black. rebuildItems
     * creates a separate one for every gap.
     */
    public final BoundsItem createSpacer() {
        Context context = App.appContext;
        return new BoundsItem(new Bounds(context.getResources().getDimensionPixelSize(R.dimen.margin_small),
                context.getResources().getColor(R.color.black)));
    }

    /**
     * Both onAvatarImageClick and onProfileClick open the profile.
     */
    public void onAvatarImageClick() {
        runOrQueue(MyRecordView::openProfile);
    }

    public void openPremium() {
        runOrQueue(MyRecordView::openPremium);
    }

    public void onProfileClick() {
        runOrQueue(MyRecordView::openProfile);
    }

    public void openAppSettings() {
        runOrQueue(MyRecordView::openAppSettings);
    }

    /**
     * Assembles the screen from scratch in a fixed order. Signed out, it yields 10 items: two
     * spacers, the recent header and row, a spacer, the login action, a spacer, the records header
     * and row, and a spacer. Signed in, the single login action becomes 11 items: four headers,
     * four page rows and three spacers. That gives 20 in all.
     */
    public final void rebuildItems() {
        List list = new ArrayList<>();
        list.add(createSpacer());
        list.add(createSpacer());
        // Clicking the recently listened header opens the downloads screen.
        list.add(new SearchInputItem(App.appContext.getString(R.string.recently_listened), header -> runOrQueue(MyRecordView::openDownloads)));
        list.add(this.recentTracksItem);
        list.add(createSpacer());
        ListItem item;
        // item is the one row that differs by session: the login action when null, podcastsItem
        // otherwise. It is added after the branch so both paths share the trailing records
        // section.
        if (this.session == null) {
            item = new ActionItem(action -> runOrQueue(MyRecordView::openLogin));
        } else {
            // The channel, track and release headers open page indexes 0, 1 and 2, while the
            // podcast subscriptions header opens search with item 1.
            list.add(new SearchInputItem(App.appContext.getString(R.string.favorite_channels), header -> runOrQueue(view -> view.openPage(0))));
            list.add(this.stationsItem);
            list.add(createSpacer());
            list.add(new SearchInputItem(App.appContext.getString(R.string.favorite_tracks), header -> runOrQueue(view -> view.openPage(1))));
            list.add(this.favoriteTracksItem);
            list.add(createSpacer());
            list.add(new SearchInputItem(App.appContext.getString(R.string.favorite_releases), header -> runOrQueue(view -> view.openPage(2))));
            list.add(this.favoriteReleasesItem);
            list.add(createSpacer());
            list.add(new SearchInputItem(App.appContext.getString(R.string.podcast_subscriptions), header -> runOrQueue(view -> view.openSearch(1))));
            item = this.podcastsItem;
        }
        list.add(item);
        list.add(createSpacer());
        list.add(new SearchInputItem(App.appContext.getString(R.string.records), header -> runOrQueue(MyRecordView::openPlaylists)));
        list.add(this.recordsItem);
        list.add(createSpacer());
        // The view is cast to BaseListFragment so its adapter can receive the list through method
        // a, so the attached view must be of that type.
        runOrQueue(view -> ((BaseListFragment) view).adapter.a(list));
        // Reads the session when the action runs, not when it is queued. With no session or no
        // user, it loads a null avatar and passes false to updatePremiumButton.
        runOrQueue(view -> {
            Session current = this.session;
            User user;
            if (current == null) {
                user = null;
            } else {
                user = current.getUser();
            }
            MyRecordFragment fragment = (MyRecordFragment) view;
            if (user == null) {
                FrescoImageLoader.loadImage(fragment.avatarImage, null, false);
                fragment.updatePremiumButton(false);
            } else {
                FrescoImageLoader.loadImage(fragment.avatarImage, user.getAvatar(), false);
                fragment.updatePremiumButton(user.isPremium());
            }
        });
    }
}
