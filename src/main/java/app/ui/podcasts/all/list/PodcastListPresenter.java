/*
 * Builds the rows of one podcast list from three LiveData sources: cached subscribed podcasts, the
 * full podcast list and the session. Each observer stores its value and may call updateList.
 * updateList picks a source list, filters it by the search query, and hands header, placeholder,
 * spacer and podcast rows to the view through runOrQueue. The network fetch in onViewAttached only
 * feeds the view model, so rows change only through the LiveData observers.
 */
package app.ui.podcasts.all.list;

import android.content.res.Resources;

import app.data.model.Bounds;
import app.data.remote.PodcastRepository;
import app.adapter.item.ListItem;
import app.podcasts.PodcastViewModel;
import app.recycler.item.ActionItem;
import app.recycler.item.BoundsItem;
import app.recycler.item.CheckableItem;
import app.recycler.item.HeaderItem;
import app.ui.playlist.podcast.DecoratedPodcastUnit;
import app.util.AppUtils;
import app.viewmodel.session.SessionViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PodcastListPresenter extends BasePodcastListPresenter {

    public final SessionViewModel sessionViewModel;
    public PodcastViewModel podcastsViewModel;
    public List<Podcast> allPodcasts = new ArrayList<>();
    public List<Podcast> subscribedPodcasts = new ArrayList<>();

    /**
     * Null means there is no session; in subscriptions mode this turns the list into a single
     * login action row.
     */
    public Session session;
    public String query = null;
    /**
     * subscriptionsMode makes subscribed podcasts the source once loading ends and asks for login
     * without a session. searchSubscriptions makes subscribed podcasts the source in every state.
     */
    public boolean subscriptionsMode;
    public boolean searchSubscriptions;
    /**
     * When true, the next cached-podcasts emission only stores the list without rebuilding the
     * rows, and that emission clears the flag.
     */
    public boolean skipNextUpdate;

    public PodcastListPresenter(Fragment fragment, boolean subscriptionsMode, boolean searchSubscriptions) {
        this.subscriptionsMode = subscriptionsMode;
        this.searchSubscriptions = searchSubscriptions;

        podcastsViewModel = ViewModelProviders.of(fragment).get(PodcastViewModel.class);
        // Subscription changes rebuild the list only after a session is known, so a logged-out
        // list keeps its login row.
        podcastsViewModel.getCachedPodcasts().observe(fragment, subscribedPodcasts -> {
            this.subscribedPodcasts = subscribedPodcasts;
            if(skipNextUpdate){
                skipNextUpdate = false;
            }else if(session != null){
                updateList();
            }
        });
        // The full list rebuilds on every emission, whatever the mode or session.
        podcastsViewModel.getPodcasts().observe(fragment, podcasts -> {
            this.allPodcasts = podcasts;
            updateList();
        });

        sessionViewModel = ViewModelProviders.of(fragment).get(SessionViewModel.class);
        // Only subscriptions mode needs the session to choose its rows, so other modes skip the
        // rebuild here.
        sessionViewModel.getSessionLiveData().observe(fragment, session -> {
            this.session = session;
            if(this.subscriptionsMode) {
                updateList();
            }
        });
    }

    /**
     * Opens the details screen of the row's podcast through runOrQueue on the attached view.
     */
    public final void attachItem(DecoratedPodcastUnit item) {
        runOrQueue(view -> {
            Podcast podcast = item.a;
            ((PodcastListFragment) view).openPodcast(podcast);
        });
    }

    @Override
    public void onViewAttached(boolean showLoading) {
        // Fetches only on the first attach. The result goes to the view model rather than
        // straight into the list.
        if (showLoading) {
            disposables.add(PodcastRepository.getInstance().getPodcasts2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        List<Podcast> podcasts = result.getPodcasts();
                        podcastsViewModel.savePodcasts(podcasts);
                    }, this::showError));
        }
    }

    @Override
    public void setSearchQuery(String query) {
        this.query = query;
        // A logged-out subscriptions list stays a single login row, so a new query there only
        // updates the stored value.
        if(!subscriptionsMode || session != null){
            updateList();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh only rebuilds the rows from data already held; it starts no fetch.
        updateList();
    }

    public final void updateList() {
        List<Podcast> podcasts;
        // Subscribed podcasts are the source in subscriptions mode once loading has ended, or in
        // every state when searching subscriptions; otherwise the full list is used.
        if((subscriptionsMode && !loading)|| searchSubscriptions) {
            podcasts = subscribedPodcasts;
        }else {
            podcasts = allPodcasts;
        }

        List<Podcast> filteredPodcasts = new ArrayList<>();
        if (podcasts != null) {
            // Case-insensitive substring match on the name; a podcast with a null name never
            // matches. For example, query "Rock" keeps "Classic rock hour", and a blank query
            // keeps every podcast.
            if (!AppUtils.isBlank(query)) {
                for (Podcast podcast : podcasts) {
                    String name = podcast.getName();
                    if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                        filteredPodcasts.add(podcast);
                    }
                }
            } else {
                filteredPodcasts.addAll(podcasts);
            }
        }

        List<ListItem> items = new ArrayList<>();

        ListItem boundsItem;
        // While loading with a blank query, the list is just a header with the search prompt, and
        // the filtered podcasts are discarded.
        if(loading && AppUtils.isBlank(query)){
            String text;
            if(searchSubscriptions){
                text = App.appContext.getString(R.string.search_podcasts_subscriptions);
            }else {
                text = App.appContext.getString(R.string.search_podcasts);
            }
            boundsItem = new HeaderItem(text);
        }else {
            if(subscriptionsMode && session == null){
                // Without a session the list shows a single action item
                boundsItem = new ActionItem(actionItem -> runOrQueue(view -> ((PodcastListFragment) view).openLogin()));
            }else {
                CheckableItem checkableItem = null;
                boolean addedCheckableItem = false;
                Resources resources = App.appContext.getResources();
                int horizontalMargin = resources.getDimensionPixelSize(R.dimen.margin_standard);
                // An empty or null source shows the mode's empty text. A non-empty source whose
                // filter matched nothing shows the not-found text.
                if(podcasts == null || podcasts.isEmpty()) {
                    String emptyText;
                    if(subscriptionsMode){
                        emptyText = App.appContext.getString(R.string.no_favorite_podcasts);
                    }else {
                        emptyText = App.appContext.getString(R.string.no_podcasts);
                    }
                    checkableItem = new CheckableItem(emptyText, true);
                    addedCheckableItem = true;
                }else if(filteredPodcasts.isEmpty()) {
                    String notFound = App.appContext.getString(R.string.not_found);
                    checkableItem = new CheckableItem(notFound, true);
                    addedCheckableItem = true;
                }

                // A placeholder row takes the place of the opening spacer; otherwise a
                // margin_standard BoundsItem is added first.
                if(addedCheckableItem) {
                    items.add(checkableItem);
                }else {
                    items.add(0, new BoundsItem(new Bounds(horizontalMargin, 0, true)));
                }

                for (int i = 0; i < filteredPodcasts.size(); i++) {
                    // Spacers go only between rows: three podcasts yield row, spacer, row, spacer,
                    // row.
                    if (i != 0) {
                        BoundsItem verticalSpaceItem = new BoundsItem(new Bounds(App.appContext.getResources().getDimensionPixelSize(R.dimen.margin_biggest), 0, true));
                        items.add(verticalSpaceItem);
                    }
                    Podcast podcast = filteredPodcasts.get(i);
                    // Each row gets its own ItemListener that carries this presenter and that
                    // row's podcast.
                    DecoratedPodcastUnit item =  new DecoratedPodcastUnit(podcast, new ItemListener(this, podcast));
                    items.add(item);
                }

                boundsItem = new BoundsItem(new Bounds(horizontalMargin, 0, true));
            }
        }
        items.add(boundsItem);

        // A new items list is built on each call and handed to the adapter whole.
        runOrQueue(view -> {
            BaseListFragment listFragment = (BaseListFragment) view;
            listFragment.adapter.setItems(items);
        });

    }

    /**
     * Returns the presenter's current subscribed list itself, not a copy.
     */
    public static List<Podcast> getSubscribedPodcasts(PodcastListPresenter presenter) {
        return presenter.subscribedPodcasts;
    }

    /**
     * The decoration of each podcast row: the holder's card click and follow toggle reach the
     * presenter and the podcast through it.
     */
    public static class ItemListener implements DecoratedPodcastUnit.PodcastDecoration {
        public final PodcastListPresenter presenter;
        public final Podcast podcast;

        public ItemListener(PodcastListPresenter presenter, Podcast podcast) {
            this.presenter = presenter;
            this.podcast = podcast;
        }
    }
}
