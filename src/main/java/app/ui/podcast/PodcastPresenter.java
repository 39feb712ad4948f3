/*
 * Drives a podcast's track screen. Tracks come from a fragment-scoped view model keyed by podcast
 * id, and the first attach fills it from the remote repository. Each track update builds a header
 * spacer plus one styled unit per track, refreshes the header and gives the items to the adapter.
 * While resumed, it listens for favorite changes and playback events to update the follow state
 * and the play/pause icon. podcastTracks is the shared state: the play listener uses it as the
 * queue, and isCurrentPodcastPlaying and updateHeader read it.
 */
package app.ui.podcast;

import app.favorite.Favoritable;
import app.podcasttracks.PodcastTrackViewModel;
import app.data.remote.PodcastRepository;
import app.playback.PlaybackManager;
import app.data.model.Bounds;
import app.recycler.item.BoundsItem;
import app.ui.playlist.track.StyledTrackUnit;
import app.adapter.item.ListItem;
import app.playback2.SystemBarsUtils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PodcastPresenter extends PodcastBaseViewModel {
    /**
     * Starts empty so the header and playing checks work before the first update. Each observed
     * list then replaces it, with null becoming a new empty list.
     */
    public List<PodcastTrack> podcastTracks = new ArrayList<>();
    /**
     * Passed to both add and remove, so the same instance registered in onResume is removed in
     * onPause.
     */
    public final Favoritable.Callback2 favoriteListener = new Favoritable.Callback2() {
        @Override
        public void onDone() {
            PodcastPresenter.this.runOrQueue(view -> {
                boolean favorite = PodcastPresenter.this.podcast.isFavorite();
                ((PodcastFragment) view).setFollowState(favorite);
            });
        }
    };
    /**
     * Every playback event, whether playing, paused or stopped, just recomputes the play icon.
     */
    public PlaybackManager.PlaybackEventListener playlistListener = new PlaybackManager.PlaybackEventListener() {
        @Override
        public void onPlaying(BasePlaylistUnit basePlaylistUnit, boolean z) {
            PodcastPresenter.this.updatePlayButton();
        }

        @Override
        public void onStopped(boolean z) {
            PodcastPresenter.this.updatePlayButton();
        }

        @Override
        public void onPaused(BasePlaylistUnit basePlaylistUnit, boolean z) {
            PodcastPresenter.this.updatePlayButton();
        }
    };
    public final Podcast podcast;
    public final PodcastTrackViewModel podcastTracksViewModel;

    public PodcastPresenter(Fragment fragment, Podcast podcast2) {
        this.podcast = podcast2;
        this.podcastTracksViewModel = ViewModelProviders.of(fragment).get(PodcastTrackViewModel.class);
        this.podcastTracksViewModel.getTracks(podcast2.getId()).observe(fragment, list -> {
            this.podcastTracks = list == null ? new ArrayList<>() : list;
            List<ListItem> items = new ArrayList<>();
            // The first item is a spacer as tall as getHeaderHeight, which is the status bar plus
            // the header dimension.
            items.add(new BoundsItem(new Bounds(getHeaderHeight(), 0)));
            for (PodcastTrack podcastTrack : this.podcastTracks) {
                // Each row gets a play listener and an options listener, and both hold this
                // presenter and the track.
                items.add(new StyledTrackUnit(podcastTrack, new PodcastTrackPlayListener(this, podcastTrack), new PodcastTrackOptionsListener(this, podcastTrack)));
            }
            // The header is refreshed from the new podcastTracks on every update, not only on
            // resume.
            updateHeader();
            runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(items));
        });
    }

    @Override
    public void onViewAttached(boolean z) {
        if (z) {
            // Only the first attach fetches. The result goes to the tracks view model under this
            // podcast id rather than being drawn here, and errors go to showError.
            this.disposables.add(PodcastRepository.getInstance().getPodcast2(this.podcast.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                List<PodcastTrack> tracks = response.getPodcastResult().getTracks();
                this.podcastTracksViewModel.replaceTracks(tracks, this.podcast.getId());
            }, this::showError));
        }
    }

    @Override
    public void onResume() {
        // Order on resume: refresh the header, register the favorite and playback listeners, then
        // set the follow state directly from the podcast.
        updateHeader();
        Podcast.addFavoriteChangeListener(this.favoriteListener);
        PlaybackManager manager = PlaybackManager.InstanceHolder.INSTANCE;
        PlaybackManager.PlaybackEventListener listener = this.playlistListener;
        manager.listeners.add(listener);
        runOrQueue(view -> {
            boolean favorite = this.podcast.isFavorite();
            ((PodcastFragment) view).setFollowState(favorite);
        });
    }

    @Override
    public void onPause() {
        // Removes exactly what onResume added, so the manager's listener list holds this presenter
        // only between resume and pause.
        Podcast.removeFavoriteChangeListener(this.favoriteListener);
        PlaybackManager manager = PlaybackManager.InstanceHolder.INSTANCE;
        PlaybackManager.PlaybackEventListener listener = this.playlistListener;
        manager.listeners.remove(listener);
    }

    /**
     * Both heights add the status bar height to a dimension. For example, a 24 px status bar and a
     * 56 px dimension give 80.
     */
    public int getCollapsedHeaderHeight() {
        int dimensionPixelSize = App.appContext.getResources().getDimensionPixelSize(R.dimen.podcast_collapsed_header_height);
        return SystemBarsUtils.getStatusBarHeight(App.appContext) + dimensionPixelSize;
    }

    public int getHeaderHeight() {
        int dimensionPixelSize = App.appContext.getResources().getDimensionPixelSize(R.dimen.podcast_header_height);
        return SystemBarsUtils.getStatusBarHeight(App.appContext) + dimensionPixelSize;
    }

    /**
     * True only when playback is active, the current unit is a PodcastTrack, and a loaded track
     * has the same id. A track from another podcast gives false, and so does an empty list.
     */
    public final boolean isCurrentPodcastPlaying() {
        if (PlaybackManager.getInstance().isPlaybackActive()) {
            BasePlaylistUnit currentUnit = PlaybackManager.getInstance().getCurrentUnit();
            if (currentUnit instanceof PodcastTrack) {
                PodcastTrack currentTrack = (PodcastTrack) currentUnit;
                for (PodcastTrack podcastTrack : this.podcastTracks) {
                    if (podcastTrack.id == currentTrack.id) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only asks the fragment to go back.
     */
    public void openPlayer() {
        runOrQueue(view -> ((PodcastFragment) view).goBack());
    }

    public final void updatePlayButton() {
        runOrQueue(view -> {
            boolean playing = isCurrentPodcastPlaying();
            ((PodcastFragment) view).listenImage.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        });
    }

    public final void updateHeader() {
        runOrQueue(view -> {
            int size = this.podcastTracks.size();
            // size % 100 picks the plural form, while the full size is what gets formatted.
            int i = size % 100;
            Context context = App.appContext;
            // Pick the plural form of the track count
            int stringRes;
            // Remainders 11 to 19 get their own form, and otherwise the last digit picks one of
            // ten strings. For example, 112 gives 12 and the 11_19 string, 21 gives the _1 string,
            // and 100 gives 0 and the default _0 string.
            if (i > 10 && i < 20) {
                stringRes = R.string.podcast_tracks_11_19;
            } else {
                switch (i % 10) {
                    case 1:
                        stringRes = R.string.podcast_tracks_1;
                        break;
                    case 2:
                        stringRes = R.string.podcast_tracks_2;
                        break;
                    case 3:
                        stringRes = R.string.podcast_tracks_3;
                        break;
                    case 4:
                        stringRes = R.string.podcast_tracks_4;
                        break;
                    case 5:
                        stringRes = R.string.podcast_tracks_5;
                        break;
                    case 6:
                        stringRes = R.string.podcast_tracks_6;
                        break;
                    case 7:
                        stringRes = R.string.podcast_tracks_7;
                        break;
                    case 8:
                        stringRes = R.string.podcast_tracks_8;
                        break;
                    case 9:
                        stringRes = R.string.podcast_tracks_9;
                        break;
                    default:
                        stringRes = R.string.podcast_tracks_0;
                        break;
                }
            }
            String text = String.format(context.getString(stringRes), Integer.valueOf(size));
            ((PodcastFragment) view).tracksCount.setText(text);
            // The listen button is disabled while no tracks are loaded.
            boolean hasTracks = this.podcastTracks.size() > 0;
            ((PodcastFragment) view).listenButton.setEnabled(hasTracks);
        });
        // Same icon logic as updatePlayButton, so each header refresh also corrects the icon.
        runOrQueue(view -> {
            boolean playing = isCurrentPodcastPlaying();
            ((PodcastFragment) view).listenImage.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        });
    }
}
