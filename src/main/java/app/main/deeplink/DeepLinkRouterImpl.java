/*
 * Main-screen presenter that routes deep links and tab selections to MainView. A deep link whose
 * deepLinkData query value has the form type:id is dispatched by type. Station and podcast ids are
 * looked up in the Room database on an io thread, and the result is posted back through a Handler
 * made on the calling thread before the view action is run or queued. Links without that value are
 * opened as plain URLs. The suppressTabChange flag is shared between callers that set it and
 * onTabSelected, which consumes it.
 */
package app.main.deeplink;

import app.base.MvpActivity;
import app.billing2.SubscriptionManager;
import app.data.dao.PodcastDaoImpl;
import app.data.dao.StationDaoImpl;
import app.playback.PlaybackManager;
import app.radio.channels.ChannelsFragment;
import app.ui.podcasts.all.PodcastsAllFragment;
import app.ui.tabs.events.EventsFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.myRecord.MyRecordFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DeepLinkRouterImpl extends DeepLinkRouter {

    /**
     * Read and then reset to false by the next onTabSelected action, so setting it affects only
     * one tab change.
     */
    public boolean suppressTabChange = false;

    public DeepLinkRouterImpl(MvpActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createTabFragment(int tabIndex) {
        // Indexes 3 and above, and negative ones, fall to the default and get a MyRecordFragment.
        switch (tabIndex) {
            case 0:
                return new ChannelsFragment();
            case 1:
                Fragment podcastsFragment = new PodcastsAllFragment();
                Bundle args = new Bundle();
                // The podcasts fragment receives open_page 0 in its arguments.
                args.putInt("open_page", 0);
                podcastsFragment.setArguments(args);
                return podcastsFragment;
            case 2:
                return new EventsFragment();
            default:
                return new MyRecordFragment();
        }
    }

    @Override
    public void handleDeepLink(Uri deepLink) {
        try {
            String path = deepLink.getQueryParameter("deepLinkData");
            // With no deepLinkData parameter, the whole link is handed to the view as a URL to
            // open.
            if (path == null) {
                runOrQueue((view) -> {
                    view.openUrl(deepLink.toString());
                });
            } else {
                // For example, station:42 splits into two parts and gives id 42. station:42:x
                // yields three parts, and station: yields one because split drops trailing empty
                // strings, so both links are silently ignored.
                String[] data = path.split(":");
                if (data.length == 2) {
                    String type = data[0];
                    // A non-numeric id throws here and is caught and logged by the outer catch.
                    final long id = Long.valueOf(data[1]);
                    // Unrecognised types keep -1 and match no case below, so nothing happens;
                    // these numbers are dispatch codes local to this method, not createTabFragment
                    // indexes.
                    int tab = -1;
                    switch (type) {
                        case "station":
                            tab = 0;
                            break;
                        case "podcast":
                            tab = 1;
                            break;
                        case "myrecord":
                            tab = 2;
                            break;
                        case "news":
                            tab = 3;
                            break;
                        case "event":
                            tab = 4;
                            break;
                    }

                    switch (tab) {
                        case 0: {
                            // The Handler binds to the looper of the thread calling
                            // handleDeepLink, so the view work posted below runs there rather than
                            // on the io thread.
                            Handler mainHandler = new Handler();
                            // The lookup runs on Schedulers.io; its completion is ignored and any
                            // error is logged by ThrowableConsumer.
                            Completable.fromAction(() -> {
                                Station station = ((StationDaoImpl) RadioRoomDatabase.getInstance(App.appContext)
                                        .stationDao())
                                        .getStation(id);
                                if (station != null) {
                                    mainHandler.post(() ->
                                            runOrQueue((view) -> {
                                                // The found station is played from a one-item
                                                // playlist and then shown.
                                                List<Station> playList = new ArrayList<>();
                                                playList.add(station);
                                                PlaybackManager.getInstance()
                                                        .play(station, playList);
                                                view.showStation(station);
                                            })
                                    );
                                } else {
                                    // A missing station clears the shown station instead.
                                    mainHandler.post(() -> runOrQueue(ClearStationAction.INSTANCE));
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(NoOpRunnableA.INSTANCE, ThrowableConsumer.INSTANCE);
                            break;
                        }
                        case 3: {
                            String str = deepLink.toString();
                            // News links pass the full link text to showNews.
                            runOrQueue(new SetStringAction(str));
                            break;
                        }
                        case 2: {
                            // Myrecord links ignore the id and only open the records screen.
                            runOrQueue(MainView::showMyRecords);
                            break;
                        }
                        case 1: {
                            Handler mainHandler = new Handler();
                            Completable.fromAction(() -> {
                                Podcast podcast = ((PodcastDaoImpl) RadioRoomDatabase.getInstance(App.appContext)
                                        .podcastDao())
                                        .getPodcastById(id);
                                // Unlike the station case, the lookup result is posted here
                                // without a null check.
                                mainHandler.post(() ->
                                        runOrQueue(new PodcastAction(podcast))
                                );
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(NoOpRunnableB.INSTANCE, ThrowableConsumer.INSTANCE);
                            break;
                        }
                        case 4: {
                            String events = deepLink.toString();
                            // Event links pass the full link text to showEvent.
                            runOrQueue(new StringAction(events));
                            break;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any parsing or dispatch failure is logged rather than rethrown.
            Timber.e(th);
        }
    }

    @Override
    public void handleIntent(boolean firstLaunch, Intent intent) {
        // Intents without a link extra are ignored, and a failure while parsing or routing is
        // logged.
        if (intent.hasExtra("link")) {
            try {
                Uri deepLink = Uri.parse(intent.getStringExtra("link"));
                handleDeepLink(deepLink);
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
    }

    public void logOut() {
        // Subscriptions are reloaded before the main screen is requested.
        SubscriptionManager.InstanceHolder.INSTANCE.loadSubscriptions();
        runOrQueue(MainView::showMainScreen);
    }

    @Override
    public void onTabSelected(int tabId) {
        runOrQueue((view) -> {
            // The flag is read when the action runs, not when the tab was selected, and it is
            // cleared after the view call.
            boolean suppressTabChange = this.suppressTabChange;
            int tabIndex;
            // For example, tabbar_events gives index 2, and any id other than the three listed
            // gives 3.
            switch (tabId) {
                case R.id.tabbar_music:
                    tabIndex = 1;
                    break;
                case R.id.tabbar_events:
                    tabIndex = 2;
                    break;
                case R.id.tabbar_radio:
                    tabIndex = 0;
                    break;
                default:
                    tabIndex = 3;
            }
            view.showFlagged(tabIndex, suppressTabChange);
            this.suppressTabChange = false;
        });
    }

    @Override
    public int getTabCount() {
        // Five tabs, while createTabFragment returns MyRecordFragment for both index 3 and index
        // 4.
        return 5;
    }

    @Override
    public void openSignIn() {
        runOrQueue(MainView::showSignIn);
    }

    @Override
    public void openSignUp() {
        runOrQueue(MainView::showSignUp);
    }

}
