/*
 * Drives the station player screen. It keeps a stations list copied from the current playback list
 * and builds one pager page and one title item per station. It loads the selected station's info
 * (popular tracks and history) into a shared StationInfoViewModel, whose updates feed
 * updateStationInfo. onResume registers listeners on playback, sleep timer, alarm, recording ticks
 * and favorites, then rebuilds the pages; onStop removes them, clears both handlers, disposes the
 * request and cancels the refresh timer. All UI changes go through runOrQueue with the view cast
 * to PlayerFragment, and after each load a Timer reloads the station every 60 seconds without the
 * loading state.
 */
package app.player.listener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.alarm2.AlarmScheduler;
import app.base.BaseFragment;
import app.data.model.Caption;
import app.data.remote.StationsRepository;
import app.favorite.Favoritable;
import app.playback.PlaybackManager;
import app.playback.player.PlaylistManager;
import app.playback.player.SleepTimer;
import app.recycler.factory.ItemTypeRegistry;
import app.recycler.item.CheckableItem;
import app.recycler.item.GroupItem;
import app.recycler.item.QueryItem;
import app.recycler.item.StationItem;
import app.recycler.item.TitleItem;
import app.timer2.PermissionRequest;
import app.timer2.TickTimer;
import app.ui.playlist.track.StyledTrackUnit;
import app.viewmodel.stationinfo.StationInfoViewModel;

import app.adapter.item.ListItem;
import app.util.AppUtils;
import app.widget.pager.TabsPagerAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.holder.MiddleTitleHolder;
import com.evroren.recradio.recycler.holder.SwitchHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PlayerPresenter extends PlayerStateAdapter {

    public boolean loaded;
    public boolean closing;
    /**
     * RefreshTimerTask posts here to leave the Timer thread; onStop drops any pending posts.
     */
    public Handler mainHandler = new Handler();
    public boolean paused;
    /**
     * Tab that updateStationInfo asks buildInfoItems for: true is popular, false is history. Every
     * loading-state load resets it to true, and SwitchStateListener sets it.
     */
    public boolean showingPopular = true;
    /**
     * When true, the next onPaused skips its pager sync and clears the flag; onStop resets it.
     */
    public boolean ignoreNextTrackChange;
    /**
     * onSelected refills this list from the playback list, and setStations builds pages from it;
     * onPaused works on a copy.
     */
    public List<Station> stations = new ArrayList<>();
    public Station station;
    public StationInfoResponse stationInfo;
    /**
     * Repeating reload timer created when each station request ends; cancelRefreshTimer cancels it
     * and sets it to null.
     */
    public Timer refreshTimer;
    /**
     * Copied from showLoading in loadStation; when true, the next list update scrolls to the top
     * first.
     */
    public boolean scrollOnUpdate;
    /**
     * Index lookup started by onPaused; a newer pause disposes the older one.
     */
    public Disposable trackIndexSubscription;
    public Disposable stationSubscription;
    public Handler uiHandler = new Handler();
    /**
     * Added in onResume and removed in onStop; after a favorite change it resyncs the favorite
     * button with the current station, if there is one.
     */
    public Favoritable.Callback2 favoriteListener = new Favoritable.Callback2() {
        @Override
        public void onDone() {
            if (station != null) {
                runOrQueue(view -> {
                    ((PlayerFragment) view).favorite.setSelected(station.isFavorite());
                });
            }
        }
    };
    public final StationInfoViewModel viewModel;

    public PlayerPresenter(Fragment fragment) {
        // The observer is bound to the fragment's lifecycle, so every setStationInfo reaches
        // updateStationInfo, including the null that loadStation posts to clear the list.
        viewModel = ViewModelProviders.of(fragment).get(StationInfoViewModel.class);
        viewModel.getStationInfo().observe(fragment, this::updateStationInfo);
    }

    public static void expandAppBar(PlayerStateView view) {
        PlayerFragment fragment = (PlayerFragment) view;
        fragment.appBarLayout.setExpanded(true, true);
    }

    public void shareStation(PlayerStateView view) {
        AppUtils.showUnitOptions(station, ((PlayerFragment) view).getActivity(), null);
    }

    /**
     * Rebuilds the bottom header and the track list. With station title Rock, if both lists have
     * tracks the header is a switch with popular and history captions. If only top has tracks it
     * shows the title "Rock. " plus the popular string, and if only history has tracks, "Rock. "
     * plus the history string. If both are empty the header is left untouched. A null response
     * clears the header.
     */
    public final void updateStationInfo(StationInfoResponse response) {
        stationInfo = response;
        // The list is built before the header logic; a null response gives an empty list, not the
        // no-data item.
        List<ListItem> items = response == null ? new ArrayList<>() : buildInfoItems(showingPopular);
        if (stationInfo != null) {
            List<Track> top = stationInfo.getTop();
            List<Track> history = stationInfo.getHistory();
            String title = station == null ? null : station.getTitle();
            String leftTitle;
            String rightTitle = null;
            if (top.size() == 0 || history.size() == 0) {
                // If one of these is zero
                if (top.size() != 0) {
                    leftTitle = App.appContext.getString(R.string.popular);
                    if (!TextUtils.isEmpty(title)) {
                        leftTitle = title + ". " + leftTitle;
                    }
                } else if (history.size() != 0) {
                    leftTitle = App.appContext.getString(R.string.history);
                    if (!TextUtils.isEmpty(title)) {
                        leftTitle = title + ". " + leftTitle;
                    }
                } else {
                    leftTitle = null;
                }
            } else {
                leftTitle = App.appContext.getString(R.string.popular);
                rightTitle = App.appContext.getString(R.string.history);
            }
            if (leftTitle != null) {
                if (rightTitle == null) {
                    // leftTitle is reassigned above, so the deferred lambda needs a final copy.
                    final String leftTitle1 = leftTitle;
                    runOrQueue(view -> {
                        TitleItem item = new TitleItem(leftTitle1);
                        PlayerFragment fragment = (PlayerFragment) view;
                        fragment.bottomViewHeader.removeAllViews();
                        View headerView = LayoutInflater.from(App.appContext)
                                .inflate(R.layout.item_middle_title,
                                        fragment.bottomViewHeader, false);
                        MiddleTitleHolder holder = new MiddleTitleHolder(headerView);
                        holder.showTitle(item);
                        fragment.bottomViewHeader.addView(headerView);
                    });
                } else {
                    final String title1 = title;
                    final String leftTitle1 = leftTitle;
                    final String rightTitle1 = rightTitle;
                    runOrQueue(view -> {
                        GroupItem item = new GroupItem(
                                new Caption(title1, leftTitle1, rightTitle1),
                                showingPopular, new SwitchStateListener(this));
                        PlayerFragment fragment = (PlayerFragment) view;
                        fragment.bottomViewHeader.removeAllViews();
                        View headerView = LayoutInflater.from(App.appContext)
                                .inflate(R.layout.item_switch,
                                        fragment.bottomViewHeader, false);
                        SwitchHolder holder = new SwitchHolder(headerView);
                        holder.bind(item);
                        fragment.bottomViewHeader.addView(headerView);
                    });
                }
            }
        } else {
            runOrQueue(BottomHeaderClearer.INSTANCE);
        }
        // The list update is queued after the header update, so the header is replaced first.
        runOrQueue(view -> {
            BaseListFragment fragment = (PlayerFragment) view;
            if (scrollOnUpdate) {
                PermissionRequest.scrollToPosition(fragment.recyclerView, 0);
            }
            fragment.adapter.setItems(items);
        });
    }

    public void playStation(Station station) {
        // Playback starts only when the playback list holds stations, but the info always loads
        // with the loading state.
        if (PlaybackManager.InstanceHolder.INSTANCE.isCurrentType(Station.class)) {
            PlaybackManager.InstanceHolder.INSTANCE.play(station, stations, true, null, false, false);
        }
        loadStation(station, true);
    }

    /**
     * Disposes any in-flight request, then fetches info on the io scheduler and delivers it on the
     * main thread. showLoading true resets the tab to popular, clears the view model and sets
     * scrollOnUpdate; false is the quiet path used by RefreshTimerTask and by deselection.
     */
    public final void loadStation(Station station, boolean showLoading) {
        if (stationSubscription != null && !stationSubscription.isDisposed()) {
            stationSubscription.dispose();
            stationSubscription = null;
        }
        if (showLoading) {
            showingPopular = true;
            // Posting null empties the list through updateStationInfo until the new data arrives.
            viewModel.setStationInfo(null);
            runOrQueue(view -> ((PlayerFragment) view).setProgressVisible(false));
        } else {
            runOrQueue(view -> ((PlayerFragment) view).setProgressVisible(true));
        }
        // This must follow the dispose above: doFinally also runs on disposal, so disposing the
        // old request schedules a new timer that this call cancels.
        cancelRefreshTimer();
        scrollOnUpdate = showLoading;
        stationSubscription = StationsRepository.InstanceHolder.instance.getStationInfo2(station.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    cancelRefreshTimer();
                    refreshTimer = new Timer();
                    // First reload after 60000 ms, then every 60000 ms, on the Timer's own thread.
                    refreshTimer.schedule(new RefreshTimerTask(this), 60000, 60000);
                    runOrQueue(view -> ((PlayerFragment) view).setProgressVisible(false));
                })
                .subscribe(viewModel::setStationInfo, e -> {
                    // On failure the list holds a single error item instead of tracks.
                    showError(e);
                    List<ListItem> items = new ArrayList<>();
                    items.add(new CheckableItem(App.appContext.getString(R.string.error_loading)));
                    runOrQueue(view -> {
                        BaseListFragment fragment = (PlayerFragment) view;
                        if (scrollOnUpdate) {
                            PermissionRequest.scrollToPosition(fragment.recyclerView, 0);
                        }
                        fragment.adapter.setItems(items);
                    });
                });
    }

    public final void setStations(List<Station> stations) {
        // Index of the first station that playback reports as current, or -1 if none.
        int index = -1;
        for (int i = 0; i < stations.size(); i++) {
            if (PlaybackManager.InstanceHolder.INSTANCE.isCurrentUnit(stations.get(i))) {
                index = i;
                break;
            }
        }
        final int index2 = index;
        runOrQueue(view -> {
            PlayerFragment fragment = (PlayerFragment) view;
            // Rebuilt on every call: one PlayerPageFragment per station, with the station passed
            // as the Parcels-wrapped "station" argument and a null tab title, plus one QueryItem
            // per station title.
            fragment.dataHelper = new StationPagerAdapter(fragment, fragment.getChildFragmentManager(), stations);
            List<ListItem> items = new ArrayList<>();
            for (int i = 0; i < stations.size(); i++) {
                Station station = stations.get(i);
                // Each station gets its own page fragment
                TabsPagerAdapter pagerAdapter = fragment.dataHelper;
                Fragment page = new PlayerPageFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("station", Parcels.wrap(station));
                page.setArguments(bundle);
                pagerAdapter.fragments.add(page);
                pagerAdapter.titles.add(null);
                items.add(new QueryItem(station.getTitle()));
            }
            fragment.viewPager.setAdapter(fragment.dataHelper);
            fragment.viewPager.setCurrentItem(index2, false);
            fragment.itemTypeRegistry = new ItemTypeRegistry(items);
            fragment.recyclerViewTitle.setAdapter(fragment.itemTypeRegistry);
        });
        // With no playing station the current card is cleared. Index 0 is shown and loaded here;
        // any other index only moves the pager.
        if (index == -1) {
            runOrQueue(view -> ((PlayerFragment) view).setCurrentTrack((StationItem) null));
        } else if (index == 0) {
            Station station = stations.get(0);
            showStation(station);
            loadStation(station, true);
        }
    }

    @Override
    public void onViewAttached(boolean isFirst) {
        // Only the first attachment counts as a selection.
        if (isFirst) {
            onSelected(true);
        }
    }

    /**
     * Selecting the screen copies the playback list into stations if it holds stations; otherwise
     * the screen goes back. Deselecting quietly reloads the current station.
     */
    public void onSelected(boolean selected) {
        if (selected) {
            if (PlaybackManager.InstanceHolder.INSTANCE.isCurrentType(Station.class)) {
                List<Station> current = (List) PlaybackManager.InstanceHolder.INSTANCE.getCurrentList();
                // The playback list replaces the stations before the pages are rebuilt.
                stations.clear();
                stations.addAll(current);
                setStations(stations);
            } else {
                runOrQueue(v -> ((BaseFragment) v).goBack());
            }
        } else {
            if (station != null) {
                loadStation(station, false);
            }
        }
    }

    /**
     * When one list is empty, the argument is overridden so the non-empty list is used; when both
     * are empty, history is chosen. For example, with 3 top tracks and 0 history, three popular
     * rows are returned whatever isPopular says. History rows get the formatted time as the left
     * subtitle, and popular rows get none.
     */
    public final List<ListItem> buildInfoItems(boolean isPopular) {
        List<ListItem> tracks = new ArrayList<>();
        if (stationInfo != null) {
            final List<Track> top = stationInfo.getTop();
            final List<Track> history = stationInfo.getHistory();

            if (top.size() == 0 || history.size() == 0) {
                // If one of these is zero
                if (top.size() != 0) {
                    isPopular = true;
                } else {
                    isPopular = false;
                }
            }

            List<Track> current = isPopular ? top : history;
            for (int i = 0; i < current.size(); i++) {
                Track track = current.get(i);
                String leftSubtitle = null;
                if (!isPopular) leftSubtitle = track.getFormattedTime();
                StyledTrackUnit unit = new StyledTrackUnit(
                        track,
                        R.color.white, R.color.white, R.color.whiteAlpha40,
                        leftSubtitle,
                        new TrackClickListener(track, current),
                        v -> {
                            runOrQueue(view -> AppUtils.showUnitOptions(track,
                                    ((PlayerFragment) view).getActivity(), null));
                        },
                        null
                );
                tracks.add(unit);
            }
        }
        // The result is never empty: no tracks gives a single no-data item.
        if (tracks.size() == 0) {
            tracks.add(new CheckableItem(App.appContext.getString(R.string.no_data)));
        }
        return tracks;
    }

    @Override public void onResume() {
        // Button states are synced with the sleep timer, alarm and recorder before the listeners
        // are added.
        runOrQueue(view -> ((PlayerFragment) view).setProgressVisible(false));
        runOrQueue(view -> ((PlayerFragment) view).timer.setSelected(
                SleepTimer.InstanceHolder.INSTANCE.isRunning()));
        runOrQueue(view -> ((PlayerFragment) view).alarm.setSelected(
                AlarmScheduler.InstanceHolder.INSTANCE.isAlarmSet()));
        runOrQueue(v -> ((PlayerFragment) v).restartRippleAnimation());
        PlaybackManager.InstanceHolder.INSTANCE.listeners.add(playlistListener);
        SleepTimer.InstanceHolder.INSTANCE.listeners.add(timerListener);
        AlarmScheduler.InstanceHolder.INSTANCE.listeners.add(alarmListener);
        TickTimer.InstanceHolder.INSTANCE.listeners.add(recordListener);
        Station.addFavoriteChangeListener(favoriteListener);
        // The two branches differ only in the running flag passed to updateRecView. The record
        // control is visible only while playback is active and no ad is playing.
        runOrQueue(TickTimer.InstanceHolder.INSTANCE.running
                ? view -> {
            boolean isVisible = PlaybackManager.InstanceHolder.INSTANCE.isPlaybackActive()
                    && !PlaybackManager.InstanceHolder.INSTANCE.isAdPlaying;
            ((PlayerFragment) view).recView.setRecEnabledState(false, isVisible);
            ((PlayerFragment) view).updateRecView(false, true);
        } : view -> {
            boolean isVisible = PlaybackManager.InstanceHolder.INSTANCE.isPlaybackActive()
                    && !PlaybackManager.InstanceHolder.INSTANCE.isAdPlaying;
            ((PlayerFragment) view).recView.setRecEnabledState(false, isVisible);
            ((PlayerFragment) view).updateRecView(false, false);
        });
        runOrQueue(v -> ((PlayerFragment) v).updateRecViewTime());
        // Pages are rebuilt from the list kept while the screen was stopped.
        setStations(stations);
    }

    public void enqueueStation(Station station) {
        PlaybackManager.InstanceHolder.INSTANCE.play(station, stations);
    }

    /**
     * The station field is set right away, so the favorite listener and refresh task see it even
     * before the queued card updates run.
     */
    public final void showStation(Station station) {
        runOrQueue(view -> ((PlayerFragment) view).chat.setVisibility(
                station.isHasChat() ? View.VISIBLE : View.GONE));
        this.station = station;
        runOrQueue(view -> ((PlayerFragment) view).setCurrentTrack(
                new StationItem(station, new FavoriteToggleListener(this))));
        runOrQueue(new FavoriteStateUpdater(station));
    }

    /**
     * Removes each listener added in onResume.
     */
    @Override public void onStop() {
        ignoreNextTrackChange = false;
        uiHandler.removeCallbacksAndMessages(null);
        PlaybackManager.InstanceHolder.INSTANCE.listeners.remove(playlistListener);
        SleepTimer.InstanceHolder.INSTANCE.listeners.remove(timerListener);
        AlarmScheduler.InstanceHolder.INSTANCE.listeners.remove(alarmListener);
        TickTimer.InstanceHolder.INSTANCE.listeners.remove(recordListener);
        Station.removeFavoriteChangeListener(favoriteListener);
        mainHandler.removeCallbacksAndMessages(null);
        if (stationSubscription != null
                && !stationSubscription.isDisposed()) {
            stationSubscription.dispose();
            stationSubscription = null;
        }
        // Must follow the dispose, because disposing runs doFinally, which schedules a fresh
        // timer.
        cancelRefreshTimer();
    }

    public boolean hasStations() {
        return PlaybackManager.getInstance().isCurrentType(Station.class);
    }

    public void onPlayClick() {
        runOrQueue(v -> ((PlayerFragment) v).openAlarm());
    }

    public void hideAppBar() {
        runOrQueue(view -> ((PlayerFragment) view).appBarLayout.setExpanded(false, true));
    }

    public void onShowClick() {
        runOrQueue(v -> ((PlayerFragment) v).openSettings());
    }

    /**
     * While recording, this sends the stop action to the media service, clears the running flag,
     * notifies listeners and stops the timer. Otherwise it asks the fragment for permissions.
     */
    public void onRecordClick() {
        TickTimer recorder = TickTimer.InstanceHolder.INSTANCE;
        boolean running = recorder.running;
        if (running) {
            if (running) {
                Intent stopIntent = new Intent(App.appContext, PlaylistManager.
                        InstanceHolder.INSTANCE.getMediaServiceClass());
                stopIntent.setAction("record_manager.stop_record");
                PlaylistManager.InstanceHolder.INSTANCE.startServiceCompat(stopIntent);
            }
            if (recorder.running) {
                recorder.running = false;
                recorder.notifyRunningChanged(recorder.running);
            }
            recorder.stopTimer();
        } else {
            runOrQueue(v -> ((PlayerFragment) v).requestPermissions());
        }
    }

    public void onInfoClick() {
        runOrQueue(v -> ((PlayerFragment) v).openTimer());
    }

    public void resetUi() {
        runOrQueue(view -> ((PlayerFragment) view).updateRecView(true, false));
        runOrQueue(v -> ((PlayerFragment) v).updateStatusBar());
    }

    public void startRecording() {
        TickTimer recorder = TickTimer.InstanceHolder.INSTANCE;
        // A call made while already running leaves the recorder untouched.
        if (!recorder.running) {
            recorder.start();
        }
    }

    public void nextStation() {
        PlaybackManager.InstanceHolder.INSTANCE.stopPlayback();
    }

    /**
     * A null timer is skipped, so repeated calls do nothing extra.
     */
    public final void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Playing and stopped events reset the ripple and the record view in the same way.
     */
    public PlaybackManager.PlaybackEventListener playlistListener = new PlaybackManager.PlaybackEventListener() {
        @Override
        public void onPlaying(final BasePlaylistUnit unit, boolean buffer) {
            runOrQueue(view -> {
                PlayerFragment fragment = (PlayerFragment) view;
                fragment.restartRippleAnimation();
                fragment.updateRecView(true, false);
                fragment.recView.setRecEnabledState(true, false);
            });
        }

        @Override
        public void onStopped(boolean error) {
            runOrQueue(view -> {
                PlayerFragment fragment = (PlayerFragment) view;
                fragment.restartRippleAnimation();
                fragment.updateRecView(true, false);
                fragment.recView.setRecEnabledState(true, false);
            });
        }

        @Override public void onPaused(BasePlaylistUnit unit, boolean isPausedInCall) {
            runOrQueue(view -> {
                // The record control shows only for a station unit that was not paused by a call.
                boolean isVisible = !isPausedInCall && unit instanceof Station;
                ((PlayerFragment) view).recView.setRecEnabledState(true, isVisible);
            });
            runOrQueue(v -> ((PlayerFragment) v).restartRippleAnimation());

            if (ignoreNextTrackChange) {
                ignoreNextTrackChange = false;
                return;
            }
            // For a station unit, the pager follows playback. The index is found on the io
            // scheduler in a snapshot of stations, so later edits to the list cannot shift it.
            if (unit instanceof Station) {
                if (trackIndexSubscription != null && !trackIndexSubscription.isDisposed()) {
                    trackIndexSubscription.dispose();
                }
                final List<Station> snapshot = new ArrayList<>(stations);
                trackIndexSubscription = Single.fromCallable(() -> {
                    // Determine which page to load
                    int index = -1;
                    for (int i = 0; i < snapshot.size(); i++) {
                        if (snapshot.get(i).equals(unit)) {
                            index = i;
                            break;
                        }
                    }
                    return index;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(index -> {
                            // A unit that is not in the snapshot leaves the page unchanged.
                            if (index != -1) {
                                runOrQueue(view -> {
                                    PlayerFragment fragment = (PlayerFragment) view;
                                    if (fragment.viewPager != null) {
                                        // The page-change listener is detached around
                                        // setCurrentItem, so this programmatic move never reaches
                                        // pageChangeListener.
                                        fragment.viewPager.removeOnPageChangeListener(fragment.pageChangeListener);
                                        fragment.viewPager.setCurrentItem(index, true);
                                        fragment.viewPager.addOnPageChangeListener(fragment.pageChangeListener);
                                    }
                                    Station station = snapshot.get(index);
                                    showStation(station);
                                    loadStation(station, true);
                                });
                            }
                        }, ErrorLogger.INSTANCE);
            }
        }
    };
    /**
     * The timer button stays selected from the first tick until the timer finishes or is
     * cancelled.
     */
    public SleepTimer.TimerListener timerListener = new SleepTimer.TimerListener() {
        @Override public void onFinished() {
            runOrQueue(view -> ((PlayerFragment) view).timer.setSelected(false));
        }

        @Override public void onTick(long secondsLeft) {
            runOrQueue(view -> ((PlayerFragment) view).timer.setSelected(true));
        }

        @Override public void onCancelled() {
            runOrQueue(view -> ((PlayerFragment) view).timer.setSelected(false));
        }

        @Override
        public void onStarted(long millis) {
        }
    };
    public AlarmScheduler.AlarmListener alarmListener = new AlarmScheduler.AlarmListener() {
        @Override
        public void onAlarmScheduled(String timeString, long timeUntilInMillis) {
            runOrQueue(view -> ((PlayerFragment) view).alarm.setSelected(true));
        }

        @Override public void onAlarmCancelled() {
            runOrQueue(view -> ((PlayerFragment) view).alarm.setSelected(false));
        }
    };
    public TickTimer.TickListener recordListener = new TickTimer.TickListener() {
        @Override public void onTick() {
            // Calls the view directly instead of queuing, so ticks with no view attached are
            // dropped.
            PlayerStateView view = getView();
            if (view != null) {
                ((PlayerFragment) view).updateRecViewTime();
            }
        }

        @Override
        public void onRunningChanged(boolean isRunning) {
            // The running state is passed on, so the record view matches start and stop from any
            // source.
            runOrQueue(view -> ((PlayerFragment) view).updateRecView(true, isRunning));
        }
    };
}
