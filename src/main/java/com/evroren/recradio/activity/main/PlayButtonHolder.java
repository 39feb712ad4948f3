/*
 * Drives the floating play button. It binds its child views from the given root, sizes and places
 * the button from the system bar insets, and slides it between a shown and a hidden Y offset as
 * playback events arrive. It registers with three shared listener lists (PlaybackManager,
 * TickTimer and SystemBarsUtils) in the constructor; release removes them, and the owner must call
 * it. The image shows the last bound unit, and the timer's running state toggles a recording mark
 * on which a pulse animator runs.
 */
package com.evroren.recradio.activity.main;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.main.deeplink.PlayButtonAnimationListener;
import app.playback.PlaybackManager;
import app.playback2.FrescoImageLoader;
import app.playback2.SystemBarsUtils;
import app.timer2.TickTimer;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stations.Station;

public class PlayButtonHolder {
    public View playButton;
    public View playButtonClick;
    public View playButtonStation;
    public SimpleDraweeView playButtonStationImage;
    public SimpleDraweeView playButtonTrackImage;
    public View playButtonStationRec;
    public View playButtonStationBg;
    public View playButtonStationRecBg;
    public View playButtonTrack;

    /**
     * Holds the current slide animation. It is cancelled before any new slide starts, so two never
     * fight over translationY.
     */
    public AnimatorSet showHideAnimator;
    public AnimatorSet pulseAnimator;
    /**
     * Y translations for the two states, recomputed by setupButton. The shown offset is 0; the
     * hidden one moves the button down past the bottom edge.
     */
    public int playButtonHiddenOffset;
    public int playButtonShownOffset;

    public PlayButtonHolder(
        View rootView,
        PlayClickListener onPlayClickListener
    ) {
        this.onPlayClickListener = onPlayClickListener;
        // Binding must come first, because setupButton and bindUnit read the fields it fills.
        ButterKnife.bind(this, rootView);
        setupButton();

        PlaybackManager.InstanceHolder.INSTANCE.listeners.add(
                playlistListener);
        TickTimer.InstanceHolder.INSTANCE.listeners.add(
                stationListener);

        // The initial position is set without animation from whether playback is active. The
        // current unit and timer state are then applied, so the button is correct before any event
        // arrives.
        animateTranslation(
                PlaybackManager.InstanceHolder.INSTANCE.isPlaybackActive(),
                false
        );
        bindUnit(PlaybackManager.InstanceHolder.INSTANCE.getCurrentUnit());
        setStationRecVisible(TickTimer.InstanceHolder.INSTANCE.running);

        SystemBarsUtils.listeners.add(bottomInsetListener);
    }

    public final Context getContext() {
        return playButton.getContext();
    }

    public SystemBarsUtils.OnBarsChangeListener bottomInsetListener =
            new SystemBarsUtils.OnBarsChangeListener() {
                @Override
                public void onChanged() {
                    setupButton();
                }
            };

    /**
     * A null unit leaves the previous image in place. A station shows the station layer with its
     * white-filled icon; any other unit shows the track layer with its thumbnail. INVISIBLE rather
     * than GONE keeps both layers' space in the layout.
     */
    public final void bindUnit(BasePlaylistUnit unit) {
        if (unit == null) {
            return;
        }
        if (unit instanceof Station) {
            playButtonStation.setVisibility(View.VISIBLE);
            playButtonTrack.setVisibility(View.INVISIBLE);
            FrescoImageLoader.loadImage(
                    playButtonStationImage,
                    ((Station) unit).getIconFillWhite(),
                    false
            );
        } else {
            playButtonStation.setVisibility(View.INVISIBLE);
            playButtonTrack.setVisibility(View.VISIBLE);
            FrescoImageLoader.loadImage(
                    playButtonTrackImage,
                    unit.getThumbnailUrl(),
                    false
            );
        }
    }

    /**
     * onPlaying and onStopped slide the button out; onPaused slides it in and shows the paused
     * unit.
     */
    public final PlaybackManager.PlaybackEventListener playlistListener =
            new PlaybackManager.PlaybackEventListener() {
                @Override
                public void onPlaying(BasePlaylistUnit unit,
                                      boolean recentlyPlayed
                ) {
                    animateTranslation(false, true);
                }

                @Override
                public void onPaused(BasePlaylistUnit unit,
                                     boolean recentlyPlayed
                ) {
                    animateTranslation(true, true);
                    bindUnit(unit);
                }

                @Override
                public void onStopped(boolean recentlyPlayed) {
                    animateTranslation(false, true);
                }
            };

    /**
     * Only the running flag matters; ticks are ignored.
     */
    public final TickTimer.TickListener stationListener =
            new TickTimer.TickListener() {
                @Override
                public void onRunningChanged(boolean value) {
                    setStationRecVisible(value);
                }

                @Override
                public void onTick() {
                }
            };

    /**
     * Running swaps the normal background for the recording background and shows the recording
     * mark; stopped reverses both.
     */
    public final void setStationRecVisible(boolean visible) {
        if (visible) {
            playButtonStationBg.setVisibility(View.INVISIBLE);
            playButtonStationRecBg.setVisibility(View.VISIBLE);
            playButtonStationRec.setVisibility(View.VISIBLE);
        } else {
            playButtonStationBg.setVisibility(View.VISIBLE);
            playButtonStationRecBg.setVisibility(View.INVISIBLE);
            playButtonStationRec.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * show picks the shown or hidden offset, and anim chooses between an animator and an immediate
     * setTranslationY. Any running slide is cancelled first, even for an immediate jump, so it
     * cannot overwrite the new position later.
     */
    public final void animateTranslation(boolean show, boolean anim) {
        if (showHideAnimator != null) {
            showHideAnimator.cancel();
            showHideAnimator = null;
        }
        if (anim) {
            showHideAnimator = AppUtils.animateTranslationY(playButton,
                                     show ?
                                             playButtonShownOffset :
                                             playButtonHiddenOffset
            );
            showHideAnimator.start();
        } else {
            playButton.setTranslationY(
                    show ?
                            playButtonShownOffset :
                            playButtonHiddenOffset
            );
        }
    }

    /**
     * The owner must call this when done, or the shared lists keep this holder and its views
     * alive. It also cancels the pulse animation.
     */
    public void release() {
        PlaybackManager.InstanceHolder.INSTANCE.listeners.remove(
                playlistListener);
        TickTimer.InstanceHolder.INSTANCE.listeners.remove(
                stationListener);
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        SystemBarsUtils.listeners.remove(bottomInsetListener);
    }

    public interface PlayClickListener {
        void onPlayClick();
    }

    /**
     * The click handler set in setupButton uses this field. The constructor assigns it first
     * because setupButton runs from there.
     */
    public final PlayClickListener onPlayClickListener;

    /**
     * Runs from the constructor and on every system bar change. The button is square because width
     * and height use the same size. AppUtils.playButtonMargin is read as 0 when it is unset.
     */
    public final void setupButton() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                playButton.getLayoutParams();
        if (AppUtils.playButtonMargin == null) {
            AppUtils.playButtonMargin = 0;
        }
        int minOffset = AppUtils.playButtonMargin;
        int tabOffset = SystemBarsUtils.getBottomInset(getContext());
        layoutParams.width = AppUtils.getPlayButtonSize(getContext());
        layoutParams.height = AppUtils.getPlayButtonSize(getContext());
        // The bottom margin lifts the button above the bottom inset; the right margin is the
        // shared playButtonMargin.
        layoutParams.setMargins(0, 0, minOffset, tabOffset);

        playButton.setLayoutParams(layoutParams);
        SystemBarsUtils.listeners.add(bottomInsetListener);

        playButtonShownOffset = 0;
        // The hidden offset is the inset plus the button size plus the smallest margin. With an
        // inset of 48, a size of 56 and a margin of 4 px, the button moves down 108 px, past the
        // bottom edge.
        playButtonHiddenOffset = tabOffset + AppUtils.getPlayButtonSize(
                getContext()) + getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.margin_smallest);
        playButtonClick.setOnClickListener(view -> onPlayClickListener.onPlayClick()
        );
        // The previous pulse is cancelled before a new one is created, since this method runs
        // again on every bar change.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        pulseAnimator = AppUtils.createPulseAnimator(playButtonStationRec);
        pulseAnimator.addListener(new PlayButtonAnimationListener(this));
        pulseAnimator.start();
    }
}
