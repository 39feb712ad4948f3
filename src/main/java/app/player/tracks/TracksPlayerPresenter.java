/*
 * Drives the track player screen. It holds a working list of track units, builds one pager page
 * and one playlist row per track from that list, and reflects progress, shuffle, ads and favorites
 * in the view. onStart registers listeners on the PlaybackManager singleton and on the Track and
 * PodcastTrack favorite hooks, then re-pushes the current state. onStop removes those listeners
 * and clears the seek flags. Playback events (a pause on a track, ad changes, shuffle changes) and
 * record deletion feed back through setPlaylist, setCurrentTrack and applyProgress. Every view
 * lambda casts its view to TracksPlayerFragment or BaseListFragment, so the attached view must be
 * that fragment.
 */
package app.player.tracks;

import app.adapter.item.ListItem;
import app.util.AppUtils;

import app.advertising.state.AdState;
import app.base.BaseFragment;
import app.favorite.Favoritable;
import app.viewmodel.records.RecordsViewModel;
import app.playback.PlaybackManager;
import app.widget.pager.TabsPagerAdapter;
import app.presenter.WeakViewHolder;
import app.recycler.item.CheckableItem;
import app.recycler.item.TextItem;
import app.recycler.item.TrackItem;
import app.ui.playlist.units.PlaylistUnitHolder;
import app.ui.playlist.track.StyledTrackUnit;
import app.playback2.DateTimeUtils;
import app.playback.player.PlaylistManager;
import app.timer2.PermissionRequest;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;
import com.evroren.recradio.activity.player.fragment.tracksPlayer.page.TracksPlayerPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.stationInfo.Track;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class TracksPlayerPresenter
        extends BaseTracksPlayerPresenter {

    /**
     * new Handler() binds to the creating thread's Looper, so the presenter must be built on a
     * thread that has one. Both handlers have their pending callbacks cleared in playFromOffset
     * and unregisterListeners.
     */
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();

    /**
     * The list is changed in place (clear, addAll, remove) rather than replaced. The same object
     * is handed to setPlaylist, to the pager adapter and to the manager's play and updatePlaylist
     * calls.
     */
    public List<BaseTrackPlaylistUnit> tracks
            = new ArrayList<>();

    public final RecordsViewModel viewModel;
    /**
     * Holds the latest index lookup started by onPaused, so a newer pause can dispose a lookup
     * that is still pending.
     */
    public Disposable searchDisposable;

    /**
     * Written by TracksAppBarStateListener: true when the app bar reports ordinal 1, false for
     * ordinal 0.
     */
    public boolean appBarCollapsed;
    public boolean closing;
    /**
     * When set, the next onPaused is swallowed and the flag cleared, so it skips exactly one
     * pause.
     */
    public boolean skipUnitChange;
    /**
     * While true, updateProgress and updateProgressOf drop every progress update;
     * unregisterListeners resets it to false.
     */
    public boolean progressDisabled;
    /**
     * The three seek flags are set together by playFromOffset. They are cleared when
     * setCurrentTrack moves to a different play item and on unregisterListeners; setSeekRestarted
     * writes seekRestarted.
     */
    public boolean seekPending;
    public boolean seekRestarted;
    public boolean seekOffsetApplied;
    public boolean shouldResume;

    /**
     * Last track passed to setCurrentTrack. It drives the title, the favorite refresh and
     * bindTrackView.
     */
    public BaseTrackPlaylistUnit currentTrack;

    public Favoritable.FavoriteChangeListener favoriteChangeListener
            = new Favoritable.FavoriteChangeListener() {
        @Override
        public void onDone() {
            // With no current track there is nothing to refresh. The lambda reads currentTrack
            // when it runs, so it shows the latest track even if that changed while queued.
            if (currentTrack != null) {
                runOrQueue(v -> {
                    BaseTrackPlaylistUnit track = currentTrack;
                    ((TracksPlayerFragment) v).updateFavorite(track);
                });
            }
        }
    };

    /**
     * Routes the manager's shuffle changes to the repeat control through RepeatAction.
     */
    public final PlaylistManager.PlaylistItemListener recordListener
            = new PlaylistManager.PlaylistItemListener() {
        @Override
        public void onShuffleChanged(boolean shuffle) {
            runOrQueue(new RepeatAction(shuffle));
        }
    };

    /**
     * Both maps are keyed by unit, so lookups depend on the units' equals and hashCode. This class
     * only reads them; getTrackPositions hands out the position map itself.
     */
    public final Map<BaseTrackPlaylistUnit, Long> trackDurations
            = new HashMap<>();
    public final Map<BaseTrackPlaylistUnit, Long> trackPositions
            = new HashMap<>();

    public final PlaybackManager.AdStateListener playerStateListener
            = new PlaybackManager.AdStateListener() {
        @Override
        public void onAdStateChanged(AdState adState) {
            // When an ad starts, the ad view is shown and progress is blanked: null resets the bar
            // to 0, empties the labels and disables seeking.
            runOrQueue(v -> ((TracksPlayerFragment) v).setAdVisible(true));
            updateProgressOf(TracksPlayerPresenter.this, null);
        }

        @Override
        public void onAdFinished() {
            runOrQueue(v -> ((TracksPlayerFragment) v).setAdVisible(false));
            // When the ad ends, the ad view is hidden and the manager's current progress is
            // restored. Both paths respect progressDisabled.
            updateProgressOf(TracksPlayerPresenter.this
                    , PlaybackManager.getInstance().getProgress());
        }
    };

    public final PlaybackManager.PlaybackEventListener playerUnitListener
            = new PlaybackManager.PlaybackEventListener() {
        @Override
        public void onPlaying(BasePlaylistUnit unit, boolean adPlaying) {
        }

        // Only a pause on a track unit moves the pager. Pauses on other unit types are ignored.
        @Override
        public void onPaused(BasePlaylistUnit unit, boolean adPlaying) {
            if (skipUnitChange) {
                skipUnitChange = false;
                return;
            }
            if (unit instanceof BaseTrackPlaylistUnit) {
                // Looks up the index of the unit in the playlist off the main thread.
                final List<BaseTrackPlaylistUnit> snapshot = new ArrayList<>(tracks);
                Callable<Integer> callable = () -> {
                    for (int i = 0; i < snapshot.size(); i++) {
                        if (snapshot.get(i).equals(unit))
                            return i;
                    }
                    return -1;
                };
                // A lookup still running for an earlier pause is disposed, so only the latest
                // pause moves the pager.
                if (searchDisposable != null) {
                    if (!searchDisposable.isDisposed())
                        searchDisposable.dispose();
                }
                searchDisposable =
                        Single.fromCallable(callable)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(i -> {
                                            // -1 means the paused unit is not in the list, and
                                            // nothing changes. Errors are logged through
                                            // ErrorLogConsumer.
                                            if (i != -1) {
                                                runOrQueue(v -> {
                                                    ((TracksPlayerFragment) v)
                                                            .seekToTrack(i, true);
                                                    BaseTrackPlaylistUnit track =
                                                            tracks.get(i);
                                                    setCurrentTrack(track);
                                                });
                                            }
                                        }
                                        , ErrorLogConsumer.INSTANCE);
            }
        }

        @Override
        public void onStopped(boolean adPlaying) {
        }
    };

    public final PlaybackManager.PlaybackObserver playerListener
            = new PlaybackManager.PlaybackObserver(this);

    /**
     * ViewModelProviders scopes the RecordsViewModel to the given fragment, so the same instance
     * comes back for that fragment.
     */
    public TracksPlayerPresenter(Fragment fragment) {
        viewModel = ViewModelProviders.of(fragment).get(RecordsViewModel.class);
    }

    /**
     * Returns 0 for null or unknown tracks, and callers treat 0 as "duration unknown".
     * applyProgress falls back to it, playFromOffset plays from the start, and setCurrentTrack
     * shows no progress.
     */
    public final long getTrackDuration(BaseTrackPlaylistUnit track) {
        if (track != null && trackDurations.containsKey(track)) {
            return trackDurations.get(track);
        } else {
            return 0;
        }
    }

    /**
     * Only user drags update the two time labels, and playback itself is not touched. The bar
     * position becomes milliseconds through AppUtils.progressToPosition. The right label shows
     * millis minus duration: at 30000 of 180000 ms it formats -150000.
     */
    public void previewSeek(int progress, boolean fromUser) {
        if (fromUser) {
            runOrQueue(v -> {
                MediaProgress mediaProgress
                        = PlaybackManager.InstanceHolder.INSTANCE.getProgress();
                // Without progress from the manager the labels keep their old text.
                if (mediaProgress != null) {
                    long duration = mediaProgress.getDuration();
                    long millis = AppUtils.progressToPosition(progress, duration);
                    String displayProgress
                            = DateTimeUtils.formatSignedDuration(millis);
                    millis -= duration;
                    String displayLeft = DateTimeUtils.formatSignedDuration(millis);
                    ((TracksPlayerFragment) v)
                            .seekCurrentTime.setText(displayProgress);
                    ((TracksPlayerFragment) v)
                            .seekLeftTime.setText(displayLeft);
                }
            });
        }
    }

    public final void updateProgress(MediaProgress progress) {
        if (!progressDisabled)
            runOrQueue(v -> applyProgress(progress ,v));
    }

    public void applyProgress(MediaProgress progress
            , TracksPlayerView view) {
        // These defaults are what a null progress shows: bar at 0, no buffer, empty labels and
        // seeking disabled.
        int seek = 0;
        String displayProgress = "";
        String displayLeft = "";
        float buffered = 0f;
        boolean enabled = false;
        if (progress != null) {
            long duration = progress.getDuration();
            long position = progress.getPosition();
            BasePlaylistUnit unit =
                    PlaybackManager.InstanceHolder.INSTANCE.getCurrentUnit();
            if (unit instanceof BaseTrackPlaylistUnit) {
                BaseTrackPlaylistUnit track = (BaseTrackPlaylistUnit) unit;
                // A stream that reports duration 0 falls back to the stored duration, but only
                // when the playing unit is a track.
                if (duration == 0) {
                    duration = getTrackDuration(track);
                }
            }
            // The bar uses a 0 to 1000 scale. Position 45000 of 180000 ms gives 0.25 * 1000 = 250.
            // With a zero duration the division is skipped and the bar stays at 0.
            if (duration != 0) {
                seek = (int) (position / ((double) duration) * 1000.0);
            }
            // A buffer of 60 percent scales the buffer strip to 0.6 of its width.
            buffered = ((float) progress.getBufferPercent() / 100.0f);
            displayProgress = DateTimeUtils.formatSignedDuration(position);
            displayLeft = DateTimeUtils.formatSignedDuration(position - duration);
            // Seeking is enabled only once a positive duration is known.
            enabled = duration > 0;
        }
        TracksPlayerFragment fragment = (TracksPlayerFragment) view;
        fragment.seekBar.setProgress(seek);
        fragment.seekBuffer.setScaleX(buffered);
        fragment.seekCurrentTime.setText(displayProgress);
        fragment.seekLeftTime.setText(displayLeft);
        fragment.seekBar.setEnabled(enabled);
    }

    public void playFromOffset(BaseTrackPlaylistUnit newTrack, int offset) {
        // Pending callbacks on the main handler are dropped before the new track starts.
        handler.removeCallbacksAndMessages(null);
        long duration = getTrackDuration(newTrack);
        // With no known duration, or an offset of 0, the track plays from its start and the seek
        // flags are left as they were.
        if (duration == 0 || offset == 0) {
            PlaybackManager.InstanceHolder.INSTANCE.play(newTrack, tracks);
            return;
        }
        seekPending = true;
        seekRestarted = false;
        seekOffsetApplied = true;
        // The offset is on the same scale as previewSeek's bar progress and is converted to
        // milliseconds, then narrowed to int for play.
        long millis = AppUtils.progressToPosition(offset, duration);
        PlaybackManager.InstanceHolder.INSTANCE.play(newTrack
                , tracks
                , true
                , (int) millis
                , false
                , false);
    }

    public void deleteRecord(Record record) {
        // Playback stops before the file is deleted when the record is the one playing.
        if (PlaybackManager.getInstance().isCurrentUnit(record)) {
            PlaybackManager.getInstance().stopPlayback();
        }
        disposables.add(PermissionRequest
                .deleteRecordFile(record)
                .subscribe(deleted -> {
                    // A successful delete removes the record from tracks by equals. An emptied
                    // list leaves the screen through goBack. Otherwise the manager, the pager and
                    // the playlist rows are all rebuilt from the shortened list, and the records
                    // are reloaded into the view model.
                    if (deleted) {
                        tracks.remove(record);
                        WeakViewHolder.ViewAction action;
                        if (tracks.size() == 0) {
                            action = (WeakViewHolder.ViewAction<BaseFragment>) BaseFragment::goBack;
                        } else {
                            PlaybackManager.getInstance().updatePlaylist(tracks);
                            setPlaylist(tracks);
                            action = (WeakViewHolder.ViewAction<TracksPlayerView>) view -> {
                                List<ListItem> list = buildPlaylistItems();
                                ((BaseListFragment) view).adapter.setItems(list);
                            };
                        }
                        runOrQueue(action);
                        PermissionRequest
                                .observeRecords(App.appContext)
                                .subscribe(viewModel::setRecords, this::showError);
                    } else {
                        // A false result shows the delete error message, and the list stays
                        // unchanged.
                        showMessage(App.appContext
                                .getString(R.string.error_delete_file));
                    }
                }, (Throwable e) -> showError(e)));
    }

    /**
     * The parameter shadows the field; the pager is built from whatever list is passed in.
     */
    public final void setPlaylist(List<BaseTrackPlaylistUnit> tracks) {
        int currentIndex = -1;
        // The start page is the first track the manager reports as current, else track 0. For [A,
        // B, C] with B playing it is 1. An empty list keeps -1, so no current track is set and the
        // pager gets no pages.
        for (int i = 0; i < tracks.size(); i++) {
            BaseTrackPlaylistUnit track = tracks.get(i);
            if (PlaybackManager.getInstance().isCurrentUnit(track)) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1 && tracks.size() > 0) {
            currentIndex = 0;
        }
        final int startIndex = currentIndex;
        if (startIndex != -1 && tracks.size() > startIndex) {
            BaseTrackPlaylistUnit startTrack = tracks.get(startIndex);
            setCurrentTrack(startTrack);
        }
        runOrQueue(view -> {
            TracksPlayerFragment fragment = (TracksPlayerFragment) view;
            // A new adapter is built on every call, with one TracksPlayerPageFragment per track.
            // Each page receives its track wrapped by Parceler under the "track" argument.
            fragment.stateHolder
                    = new TracksPagerAdapter(fragment
                    , fragment.getChildFragmentManager()
                    , tracks);
            for (int i = 0; i < tracks.size(); i++) {
                BaseTrackPlaylistUnit track = tracks.get(i);
                TabsPagerAdapter holder = fragment.stateHolder;
                Fragment playerPage = new TracksPlayerPageFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("track", Parcels.wrap(track));
                playerPage.setArguments(arguments);
                holder.fragments.add(playerPage);
                // Each track adds one page to holder.fragments and one null to holder.titles, so both grow by
                // one per track.
                holder.titles.add(null);
            }
            // The adapter is attached only after all pages are added, and seekToTrack runs after
            // that so the start page exists.
            fragment.viewPager.setAdapter(fragment.stateHolder);
            fragment.seekToTrack(startIndex, false);
        });
    }

    /**
     * On becoming visible during track playback, the manager's current list replaces tracks
     * and is shown. Any other playback type closes the screen. Hiding does nothing.
     */
    @Override
    public void onViewAttached(boolean isFirst) {
        // Only the first attachment refreshes the list; later attachments keep the current pages.
        if (isFirst) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onStart() {
        // onStart and onStop pair registration and removal, so playback callbacks reach this
        // presenter only while started.
        registerListeners();
    }

    @Override
    public void onStop() {
        unregisterListeners();
    }

    public void onVisibilityChanged(boolean visible) {
        WeakViewHolder.ViewAction action;
        if (visible) {
            // The list is refilled from the manager only while a track unit type is playing; any
            // other type sends the view back.
            if (PlaybackManager.InstanceHolder.INSTANCE
                    .isCurrentType(BaseTrackPlaylistUnit.class)) {
                // Raw list from the manager; its elements are assumed to be track units once
                // copied into tracks.
                List list = PlaybackManager.InstanceHolder.INSTANCE.getCurrentList();
                tracks.clear();
                tracks.addAll(list);
                setPlaylist(tracks);
                action = (WeakViewHolder.ViewAction<TracksPlayerView>) view -> {
                    List<ListItem> list1 = buildPlaylistItems();
                    ((BaseListFragment) view).adapter.setItems(list1);
                };
            } else {
                action = (WeakViewHolder.ViewAction<BaseFragment>) BaseFragment::goBack;
            }
            runOrQueue(action);
        }
    }

    public void registerListeners() {
        PlaybackManager.InstanceHolder.INSTANCE.listeners.add(playerUnitListener);
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.add(playerStateListener);
        PlaybackManager.InstanceHolder.INSTANCE.addPlaylistListener(recordListener);
        PlaybackManager.InstanceHolder.INSTANCE.observers.add(playerListener);
        Track.addFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack
                .addFavoriteChangeListener(favoriteChangeListener);
        // After registering, the current playlist, progress, shuffle state and ad visibility are
        // pushed again, because this presenter received no events while it was stopped.
        setPlaylist(tracks);
        updateProgress(PlaybackManager.InstanceHolder.INSTANCE.getProgress());
        runOrQueue(view -> {
            // The repeat control mirrors the manager's shuffle flag, the same value recordListener
            // delivers on each change.
            boolean repeat = PlaybackManager.InstanceHolder.INSTANCE.isShuffle();
            ((TracksPlayerFragment) view).repeat.setSelected(repeat);
        });
        AdState adState = PlaybackManager.InstanceHolder.INSTANCE.adState;
        runOrQueue(view -> {
            boolean visible = adState != null;
            ((TracksPlayerFragment) view).setAdVisible(visible);
        });
    }

    public void playTrack(BaseTrackPlaylistUnit newTrack) {
        // Does nothing unless a track unit type is playing. It passes null where playFromOffset
        // passes the millisecond offset.
        if (PlaybackManager.InstanceHolder.INSTANCE.isCurrentType(BaseTrackPlaylistUnit.class)) {
            PlaybackManager.InstanceHolder.INSTANCE.play(newTrack, tracks, true, null, false, false);
        }
    }

    public void bindTrackView(TracksPlayerView view) {
        BaseTrackPlaylistUnit track = currentTrack;
        TracksPlayerFragment fragment = (TracksPlayerFragment) view;
        // The options get a TracksPlayerListener, so a record changed from that menu reaches
        // deleteRecord.
        AppUtils.showUnitOptions(track
                , fragment.getActivity()
                , new TracksPlayerListener(fragment));
    }

    public void bindPlaylistView(TracksPlayerView view) {
        // The view must be a BaseListFragment, whose adapter receives the header row and the track
        // rows.
        List<ListItem> list = buildPlaylistItems();
        ((BaseListFragment) view).adapter.setItems(list);
    }

    public final void setCurrentTrack(BaseTrackPlaylistUnit track) {
        // track must not be null, since it is dereferenced here. The seek flags reset only when
        // the play item changes, so an offset seek on the same track keeps its state.
        if (!track.isSamePlayItem(currentTrack)) {
            seekPending = false;
            seekRestarted = false;
            seekOffsetApplied = false;
        }
        currentTrack = track;
        runOrQueue(view -> {
            // While nothing is playing, the stored position and duration are shown instead.
            // Position 60000 of 240000 ms gives a bar of 250. An unknown duration passes null,
            // which blanks the bar.
            if (!PlaybackManager.getInstance().isPlaybackActive()) {
                long duration = getTrackDuration(track);
                long position = track != null
                        && trackPositions.containsKey(track)
                        ? trackPositions.get(track)
                        : 0;
                MediaProgress mediaProgress
                        = duration != 0
                        ? new MediaProgress(position, 0, duration)
                        : null;
                updateProgress(mediaProgress);
            }
            TracksPlayerFragment fragment = (TracksPlayerFragment) view;
            fragment.updateBackground(track);
            // The title row reuses TrackItem with a listener that ignores clicks.
            TrackItem trackItem = new TrackItem(track, NoOpPlaylistListener.INSTANCE);
            fragment.tracksPlayerTitleContainer.setVisibility(View.VISIBLE);
            fragment.titleHolder.bind(trackItem);
        });
        runOrQueue(new ShowTrackAction(track));
    }

    public final List<ListItem> buildPlaylistItems() {
        List<ListItem> items = new ArrayList<>();
        // The header row always comes first, followed by one styled row per track in list order.
        items.add(new TextItem(App.appContext
                .getString(R.string.now_track_playing)));
        for (int i = 0; i < tracks.size(); i++) {
            BaseTrackPlaylistUnit unit = tracks.get(i);
            items.add(new StyledTrackUnit(unit
                    , R.color.white
                    , R.color.whiteAlpha40
                    , R.color.whiteAlpha40
                    , null
                    , new PlaylistUnitHolder.PlaylistUnitListener() {
                @Override
                public void onUnitClicked(PlaylistUnitHolder holder) {
                    // Clicking a row plays that row's unit with the whole list as the playlist.
                    PlaybackManager.InstanceHolder.INSTANCE.play((BasePlaylistUnit) holder.a
                            , tracks);
                }
            }
                    , null
                    , new StyledTrackUnit.TrackUnitDecoration() {

                /**
                 * Запускает перетаскивание элеманта.
                 */
                public void startDrag(RecyclerView.ViewHolder holder) {
                    // A drag is started through the fragment's touch helper.
                    runOrQueue(view -> ((TracksPlayerFragment) view).touchHelper.startDrag(holder));
                }
            }
            ));
        }
        if (items.size() == 0)
            items.add(new CheckableItem(App.appContext.getString(R.string.no_data)));
        return items;
    }

    public void syncPlaylist() {
        tracks.clear();
        // Rebuilds tracks from the presenter's current rows, keeping only StyledTrackUnit entries
        // in their row order; the header is dropped. Only after that are the manager and the pager
        // updated.
        for (ListItem item : this.items) {
            if (item instanceof StyledTrackUnit)
                ((List) tracks).add((BasePlaylistUnit) ((StyledTrackUnit) item).a);
        }
        PlaybackManager.InstanceHolder.INSTANCE.updatePlaylist(tracks);
        setPlaylist(tracks);
    }

    public void openStationLink() {
        AdState adState = PlaybackManager.InstanceHolder.INSTANCE.adState;
        // Mirrors StationAction.showStationInfo for this fragment. The ad state is captured at
        // call time, and nothing happens without an ad or a link.
        if (adState != null) {
            runOrQueue(v -> {
                androidx.fragment.app.FragmentActivity activity
                        = ((TracksPlayerFragment) v).getActivity();
                String link = adState.link;
                if (link != null) {
                    AppUtils.openAdLink(activity, link, adState.text);
                }
            });
        }
    }

    public void collapseAppBar() {
        // Collapses the app bar with animation.
        runOrQueue(v -> ((TracksPlayerFragment) v).appBarLayout.setExpanded(false, true));
    }

    public void toggleRepeat() {
        // Flips the manager's shuffle flag; the repeat control follows through recordListener.
        PlaybackManager manager = PlaybackManager.InstanceHolder.INSTANCE;
        manager.setShuffle(!manager.isShuffle());
    }

    public void toggleShuffle() {
        PlaybackManager manager = PlaybackManager.InstanceHolder.INSTANCE;
        // Passes the manager's current ad flag to handleStop.
        manager.handleStop(manager.isAdPlaying);
    }

    public void unregisterListeners() {
        // Reverses registerListeners and drops pending handler callbacks. It also resets the skip,
        // progress and seek flags, so the next onStart begins from a known state.
        skipUnitChange = false;
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        PlaybackManager.InstanceHolder.INSTANCE.listeners.remove(playerUnitListener);
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.remove(playerStateListener);
        PlaybackManager.InstanceHolder.INSTANCE.removePlaylistListener(recordListener);
        PlaybackManager.InstanceHolder.INSTANCE.observers.remove(playerListener);
        Track.removeFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack
                .removeFavoriteChangeListener(favoriteChangeListener);
        progressDisabled = false;
        seekPending = false;
        seekRestarted = false;
        seekOffsetApplied = false;
    }

    /**
     * Static accessor that returns the live position map itself, as a raw Map.
     */
    public static Map getTrackPositions(TracksPlayerPresenter presenter) {
        return presenter.trackPositions;
    }

    /**
     * Static form of updateProgress, used by the ad listener. It is gated by the same
     * progressDisabled flag.
     */
    public static void updateProgressOf(TracksPlayerPresenter presenter
            , MediaProgress progress) {
        if (!presenter.progressDisabled)
            presenter.runOrQueue(v -> presenter.applyProgress(progress, v));
    }

    /**
     * Returns the value it wrote, so the assignment can sit inside an expression.
     */
    public static boolean setSeekRestarted(TracksPlayerPresenter presenter
            , boolean restarted) {
        presenter.seekRestarted = restarted;
        return restarted;
    }

    /**
     * Expands the app bar with animation. The view must be a TracksPlayerFragment.
     */
    public static void expandAppBar(TracksPlayerView view) {
        TracksPlayerFragment fragment = (TracksPlayerFragment) view;
        fragment.appBarLayout.setExpanded(true, true);
    }

}
