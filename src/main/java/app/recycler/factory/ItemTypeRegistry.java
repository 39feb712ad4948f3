/*
 * Adapter that holds the catalogue of list view types and maps each item class to a view-type
 * index. The first construction fills two static fields, the ordered type list and the
 * class-to-index map. Every instance then points its viewTypes and viewTypeIndices at those same
 * shared objects. An item class maps to the position in the list of the type registered for it.
 */
package app.recycler.factory;

import app.recycler.holder.LoadingHolder;
import app.recycler.item.ActionItem;
import app.recycler.item.BoundsItem;
import app.recycler.item.CheckableItem;
import app.recycler.item.ExpandableItem;
import app.recycler.item.FooterItem;
import app.recycler.item.GroupItem;
import app.recycler.item.HeaderItem;
import app.recycler.item.LinkItem;
import app.recycler.item.LoadingItem;
import app.recycler.item.NewsletterItem;
import app.recycler.item.PageItem;
import app.recycler.item.PlaceholderItem;
import app.recycler.item.QueryItem;
import app.recycler.item.RecentSearchItem;
import app.recycler.item.SearchInputItem;
import app.recycler.item.SelectableTicketItem;
import app.recycler.item.SettingsItem;
import app.recycler.item.StationItem;
import app.recycler.item.StationTagItem;
import app.recycler.item.TextItem;
import app.recycler.item.TicketItem;
import app.recycler.item.TitleItem;
import app.recycler.item.TrackItem;
import app.recycler.station.ShortStationHolder;
import app.recycler.station.StationHolder;
import app.recycler.station.StationListHolder;
import app.recycler.track.TrackPlaylistHolder;
import app.ui.banners.BannerListLoader;
import app.ui.cities.CitySelectableItem;
import app.ui.playlist.podcast.DecoratedPodcastUnit;
import app.ui.playlist.podcast.PodcastEditUnit;
import app.ui.playlist.podcast.PodcastUnit;
import app.ui.playlist.station.EmptyStationUnit;
import app.ui.playlist.station.StationPlayableUnit;
import app.ui.playlist.station.StationUnit;
import app.ui.playlist.track.StyledTrackUnit;
import app.ui.playlist.track.TrackUnit;

import com.evroren.recradio.recycler.holder.AuthorizeHolder;
import com.evroren.recradio.recycler.holder.BigTitleHolder;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.recycler.holder.EmptyHolder;
import com.evroren.recradio.recycler.holder.EmptySearchHolder;
import com.evroren.recradio.recycler.holder.GreyTitleHolder;
import com.evroren.recradio.recycler.holder.MiddleTitleHolder;
import com.evroren.recradio.recycler.holder.NewsletterHolder;
import com.evroren.recradio.recycler.holder.OrangeButtonHolder;
import com.evroren.recradio.recycler.holder.OrangeTitleHolder;
import com.evroren.recradio.recycler.holder.PlayerTitleHolder;
import com.evroren.recradio.recycler.holder.RecentSearchHolder;
import com.evroren.recradio.recycler.holder.SearchHolder;
import com.evroren.recradio.recycler.holder.SearchResultsTitleHolder;
import com.evroren.recradio.recycler.holder.SwitchHolder;
import com.evroren.recradio.recycler.holder.TagHolder;
import com.evroren.recradio.recycler.holder.TicketHolder;
import com.evroren.recradio.recycler.holder.TicketHorizontalListHolder;
import com.evroren.recradio.recycler.holder.TitleHolder;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;
import com.evroren.recradio.recycler.holder.WhiteSpaceHolder;
import com.evroren.recradio.recycler.holder.horizontalList.HorizontalListHolder;
import com.evroren.recradio.recycler.holder.playlist.track.TrackHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastHorizontalListHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastListHolder;
import com.evroren.recradio.recycler.holder.select.SelectHolder;
import com.evroren.recradio.recycler.holder.viewPager.banner.BannerViewPagerHolder;

import listadapter.ViewType;
import listadapter.adapter.TypedListAdapter;
import app.adapter.item.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances differ only in the item list passed to the base adapter; all type data is shared
 * through static fields.
 */
public class ItemTypeRegistry extends TypedListAdapter {

    /**
     * Ordered view types. An entry's position is the number stored for its item class in
     * typeIndices. The list is null until the first constructor call.
     */
    public static List<ViewType> types;
    /**
     * Maps an exact item class to its index in types. As a HashMap keyed by Class, it does no
     * subclass matching itself.
     */
    public static Map<Class<? extends ListItem>, Integer> typeIndices;

    public ItemTypeRegistry(List<ListItem> items) {
        super(items, 0);

        // Only the first construction builds the tables; later ones reuse them. Each type object
        // is therefore made once, and it receives the first adapter as its registry argument.
        if (types == null) {
            types = new ArrayList<>();
            // The order sets the indices. EmptyType is 0, LoadFactory 1 and WhiteSpaceType 2,
            // running up to AuthorizeFactory at 32, for 33 types. Inserting a type in the middle
            // shifts the index of every type after it.
            types.add(new EmptyType(this, CheckableItem.class, EmptyHolder.class));
            types.add(new LoadFactory(this, LoadingItem.class, LoadingHolder.class));
            types.add(new WhiteSpaceType(this, BoundsItem.class, WhiteSpaceHolder.class));
            types.add(new HorizontalListType(this, PageItem.class, HorizontalListHolder.class));
            types.add(new StationType(this, StationPlayableUnit.class, ShortStationHolder.class));
            types.add(new StationListType(this, EmptyStationUnit.class, StationListHolder.class));
            types.add(new StationHorizontalListType(this, StationUnit.class, StationHolder.class));
            types.add(new TrackType(this, StyledTrackUnit.class, TrackHolder.class));
            types.add(new TrackHorizontalListType(this, TrackUnit.class, TrackPlaylistHolder.class));
            types.add(new PodcastType(this, DecoratedPodcastUnit.class, PodcastHolder.class));
            types.add(new PodcastHorizontalListType(this, PodcastUnit.class,
                    PodcastHorizontalListHolder.class));
            types.add(new PodcastListType(this, PodcastEditUnit.class,
                    PodcastListHolder.class));
            types.add(new SearchType(this, SettingsItem.class, SearchHolder.class));
            types.add(new TitleType(this, SearchInputItem.class, TitleHolder.class));
            types.add(new SearchResultsTitleType(this, FooterItem.class, SearchResultsTitleHolder.class));
            types.add(new BigTitleType(this, TextItem.class, BigTitleHolder.class));
            types.add(new MiddleTitleType(this, TitleItem.class, MiddleTitleHolder.class));
            types.add(new OrangeTitleType(this, ExpandableItem.class, OrangeTitleHolder.class));
            types.add(new GreyTitleType(this, PlaceholderItem.class, GreyTitleHolder.class));
            types.add(new BannerViewPagerType(this, BannerListLoader.class, BannerViewPagerHolder.class));
            types.add(new NewsletterType(this, NewsletterItem.class, NewsletterHolder.class));
            types.add(new SelectType(this, CitySelectableItem.class, SelectHolder.class));
            types.add(new PlayerTitleType(this, QueryItem.class, PlayerTitleHolder.class));
            types.add(new TracksPlayerTitleType(this, TrackItem.class, TracksPlayerTitleHolder.class));
            types.add(new CurrentTrackType(this, StationItem.class, CurrentTrackHolder.class));
            types.add(new OrangeButtonType(this, LinkItem.class, OrangeButtonHolder.class));
            types.add(new SwitchFactory(this, GroupItem.class, SwitchHolder.class));
            types.add(new TicketFactory(this, SelectableTicketItem.class, TicketHolder.class));
            types.add(new TicketHorizontalListFactory(this, TicketItem.class,
                    TicketHorizontalListHolder.class));
            types.add(new TagFactory(this, StationTagItem.class, TagHolder.class));
            types.add(new RecentSearchFactory(this, RecentSearchItem.class, RecentSearchHolder.class));
            types.add(new EmptySearchFactory(this, HeaderItem.class, EmptySearchHolder.class));
            types.add(new AuthorizeFactory(this, ActionItem.class, AuthorizeHolder.class));

            // The map is built locally and then published to the static field at the end, so the
            // shared field stays null until every entry is in.
            Map<Class<? extends ListItem>, Integer> typeIndices = new HashMap<>();
            int count = types.size();
            for (int i = 0; i < count; i++) {
                // Each item class registered above is distinct. If two types shared one, the later
                // put would overwrite the index, and the earlier type could no longer be reached
                // through this map.
                typeIndices.put(types.get(i).itemClass, i);
            }
            ItemTypeRegistry.typeIndices = typeIndices;
        }

        // Outside the if block typeIndices names the static field again. Every instance therefore
        // refers to the same list and map, and a change made through one adapter shows in all.
        this.viewTypes = types;
        this.viewTypeIndices = typeIndices;
    }

}
