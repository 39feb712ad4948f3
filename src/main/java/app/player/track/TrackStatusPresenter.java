/*
 * Keeps a track page's status overlay in step with playback and turns a tap on the track into a
 * playback action. onStart renders the overlay and registers trackListener with the
 * PlaybackManager singleton, and onStop removes it, so overlay updates happen only between the two
 * calls. Each playback event re-renders through updateTrackStatus, which asks PlaybackManager
 * whether this presenter's track is the current unit. playTrackAnimation pulses the track
 * container and hands the playback change to the parent fragment's TracksPlayerPresenter.
 */
package app.player.track;

import app.playback.PlaybackManager;
import app.player.tracks.TracksPlayerPresenter;
import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;
import com.evroren.recradio.activity.player.fragment.tracksPlayer.page.TracksPlayerPageFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public class TrackStatusPresenter extends TrackPlayerPresenterBase
{

    /**
     * Fixed for the presenter's lifetime; every status check and playback request compares or
     * passes this unit.
     */
    public final BaseTrackPlaylistUnit track;


    public TrackStatusPresenter(BaseTrackPlaylistUnit track) {
        this.track = track;
    }
    @Override
    public void onStart()
        {
        bind();
        }

    @Override
    public void onStop()
        {
        unbind();
        }

    public void bind()
        {
        // Renders the overlay right away, so it is correct before any playback event arrives. The
        // view is cast to TracksPlayerPageFragment, so any other view type throws.
        runOnView(v ->
            {
            boolean playing = PlaybackManager.getInstance().isCurrentUnit(track);
            TracksPlayerPageFragment fragment = (TracksPlayerPageFragment) v;
            // For the current unit the equalizer is shown and animating and the play icon is
            // hidden. Otherwise the equalizer is stopped and hidden and the play icon is shown.
            // The background is visible in both cases.
            if (playing)
                {
                fragment.trackStatusEqualizer.setVisibility(View.VISIBLE);
                fragment.trackStatusEqualizer.startAnimating();
                fragment.trackStatusBg.setVisibility(View.VISIBLE);
                fragment.trackStatusPlay.setVisibility(View.INVISIBLE);
                }
            else
                {
                fragment.trackStatusEqualizer.stopAnimating();
                fragment.trackStatusEqualizer.setVisibility(View.INVISIBLE);
                fragment.trackStatusBg.setVisibility(View.VISIBLE);
                fragment.trackStatusPlay.setVisibility(View.VISIBLE);
                }
            });

        // Registered after the first render, so later events keep the overlay in step from then
        // on.
        PlaybackManager.getInstance().listeners.add(trackListener);

        }

    public void unbind()
        {
        // Removal depends on passing the same listener instance that bind added.
        PlaybackManager.getInstance().listeners.remove(trackListener);
        }

    /**
     * Created once per presenter. All three callbacks ignore their arguments and re-read the
     * current unit instead.
     */
    public PlaybackManager.PlaybackEventListener trackListener = new PlaybackManager.PlaybackEventListener()
        {
        @Override
        public void onPlaying(BasePlaylistUnit track, boolean isFromOffset)
            {
            updateTrackStatus();
            }

        @Override
        public void onPaused(BasePlaylistUnit track, boolean isFromOffset) {
            updateTrackStatus();
        }

        @Override
        public void onStopped(boolean given) {
            updateTrackStatus();
        }
    };


    public final void updateTrackStatus()
        {
            // Renders exactly as the initial render in bind does.
            runOnView(v ->
            {
            boolean playing = PlaybackManager.getInstance().isCurrentUnit(track);
            TracksPlayerPageFragment fragment = (TracksPlayerPageFragment) v;
            if (playing)
                {
                fragment.trackStatusEqualizer.setVisibility(View.VISIBLE);
                fragment.trackStatusEqualizer.startAnimating();
                fragment.trackStatusBg.setVisibility(View.VISIBLE);
                fragment.trackStatusPlay.setVisibility(View.INVISIBLE);
                }
            else
                {
                fragment.trackStatusEqualizer.stopAnimating();
                fragment.trackStatusEqualizer.setVisibility(View.INVISIBLE);
                fragment.trackStatusBg.setVisibility(View.VISIBLE);
                fragment.trackStatusPlay.setVisibility(View.VISIBLE);
                }

            });
        }

    public void playTrackAnimation()
        {
        runOnView(v ->
        {
        TracksPlayerPageFragment fragment = (TracksPlayerPageFragment) v;
        // Cancelling the previous pulse first keeps two scale animations from running on the same
        // container when taps come quickly.
        if (fragment.animatorSet != null)
                fragment.animatorSet.cancel();

        fragment.animatorSet = AppUtils.createScalePulse(fragment.trackContainer);
        fragment.animatorSet.addListener(new TrackAnimatorListener(fragment));
        fragment.animatorSet.start();

        // the parent tracks player's presenter handles the playback change
        if (PlaybackManager.getInstance().isCurrentUnit(track))
            {
            // Only a TracksPlayerFragment parent is handled; with any other parent, or none, the
            // tap only animates.
            Fragment playerView = fragment.getParentFragment();
            if (playerView != null && playerView instanceof TracksPlayerFragment)
                {
                ((TracksPlayerPresenter) ((TracksPlayerFragment) playerView).presenter).toggleShuffle();
                }
            }
        else
            {
                {
                Fragment playerView = fragment.getParentFragment();


                BaseTrackPlaylistUnit track = this.track;

                if (playerView != null && playerView instanceof TracksPlayerFragment)
                    {
                    // The parent's seek bar progress is passed as the offset argument to
                    // playFromOffset, together with this track.
                    TracksPlayerFragment parentView = (TracksPlayerFragment) playerView;
                    ((TracksPlayerPresenter) parentView.presenter).playFromOffset(track, parentView.seekBar.getProgress());
                    }

                }
            }

        });


        }


    }
