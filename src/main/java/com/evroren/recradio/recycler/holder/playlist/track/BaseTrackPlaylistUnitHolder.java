/*
 * Shared base for track rows. bind wires clicks and the touch ripple only for playable tracks,
 * fills the title and subtitle and hides empty ones, and loads either a thumbnail or full artwork.
 * updateStatus shows an animated equalizer for the unit PlaybackManager reports as current, and
 * otherwise an optional play button. The constructor registers playlistListener with the
 * PlaybackManager singleton so every playing, paused or stopped event reruns updateStatus.
 * Subclasses choose thumbnail use and play-button display.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import app.playback.PlaybackManager;
import app.playback2.FrescoImageLoader;
import app.ui.playlist.track.TrackUnitBase;
import app.util.AppUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.view.equalizer.EqualizerView;

import listadapter.holder.BaseViewHolder;

public abstract class BaseTrackPlaylistUnitHolder<T extends TrackUnitBase> extends BaseViewHolder<T> {

    public View clickView;
    public TextView title;
    public TextView subtitle;
    public SimpleDraweeView image;
    public View trackStatusBg;
    public View trackStatusPlay;
    public EqualizerView trackStatusEqualizer;

    public BaseTrackPlaylistUnitHolder(View view) {
        super(view);

        // useThumbnail is called from the superclass constructor, so overrides must not depend on
        // subclass fields, which are still unset.
        if (useThumbnail()) image.getHierarchy().setProgressBarImage(AppUtils.createCircleDrawable());
        else image.getHierarchy().setProgressBarImage(AppUtils.createProgressDrawable());

        PlaybackManager.getInstance().listeners.add(playlistListener);
    }

    public abstract boolean useThumbnail();

    public abstract boolean showPlayButton();

    @Override
    public void bind(T dataUnit) {
        item = dataUnit;
        BaseTrackPlaylistUnit track = (BaseTrackPlaylistUnit) dataUnit.a;

        if (track.isPlayable()) {
            clickView.setOnClickListener(view -> dataUnit.listener.onUnitClicked(dataUnit));
            Context context = getContext();
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // Resolves the theme's selectable-item background attribute to a drawable resource id,
            // following references, for the ripple applied below.
            theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

            // A CardView gets the ripple as its foreground, which View supports only from API 23,
            // so older devices show none on cards. Other views take it as their background.
            if (clickView instanceof CardView) {
                if (Build.VERSION.SDK_INT >= 23) clickView.setForeground(context.getDrawable(typedValue.resourceId));
            } else {
                clickView.setBackgroundResource(typedValue.resourceId);
            }
        } else {
            // Non-playable tracks lose both the click listener and the ripple, so a reused row
            // never looks or acts tappable.
            clickView.setOnClickListener(null);

            if (clickView instanceof CardView) {
                if (Build.VERSION.SDK_INT >= 23) clickView.setForeground(null);
            } else {
                clickView.setBackground(null);
            }
        }

        title.setText(track.getTitle());
        subtitle.setText(track.getSubtitle());
        // Visibility is decided from the text actually set, so a null or empty title or subtitle
        // collapses to GONE.
        title.setVisibility(TextUtils.isEmpty(title.getText()) ? View.GONE : View.VISIBLE);
        subtitle.setVisibility(TextUtils.isEmpty(subtitle.getText()) ? View.GONE : View.VISIBLE);
        FrescoImageLoader.loadImage(image, useThumbnail() ? track.getThumbnailUrl() : track.getArtworkUrl(), false);

        updateStatus();
    }

    public PlaybackManager.PlaybackEventListener playlistListener = new PlaybackManager.PlaybackEventListener() {
        @Override
        public void onPlaying(BasePlaylistUnit unit, boolean preprepared) {
            onPlaylistChanged(BaseTrackPlaylistUnitHolder.this);
        }

        @Override
        public void onStopped(boolean preprepared) {
            onPlaylistChanged(BaseTrackPlaylistUnitHolder.this);
        }

        @Override
        public void onPaused(BasePlaylistUnit unit, boolean preprepared) {
            onPlaylistChanged(BaseTrackPlaylistUnitHolder.this);
        }
    };

    public static void onPlaylistChanged(BaseTrackPlaylistUnitHolder holder) {
        holder.updateStatus();
    }

    public final void updateStatus() {
        T dataUnit = (T) item;
        if (dataUnit != null && getContext() != null) {
            if (PlaybackManager.getInstance().isCurrentUnit((BasePlaylistUnit) dataUnit.a)) {
                trackStatusEqualizer.setVisibility(View.VISIBLE);
                trackStatusEqualizer.startAnimating();
                trackStatusBg.setVisibility(View.VISIBLE);
                trackStatusPlay.setVisibility(View.INVISIBLE);
            } else {
                // Animation stops before hiding, so an equalizer that is no longer current does
                // not keep animating while invisible.
                trackStatusEqualizer.stopAnimating();
                trackStatusEqualizer.setVisibility(View.INVISIBLE);
                BaseTrackPlaylistUnit track = (BaseTrackPlaylistUnit) dataUnit.a;
                // For example, a playable track in a subclass whose showPlayButton returns false
                // shows neither the background nor the play icon.
                if (showPlayButton() && track.isPlayable()) {
                    trackStatusBg.setVisibility(View.VISIBLE);
                    trackStatusPlay.setVisibility(View.VISIBLE);
                } else {
                    trackStatusBg.setVisibility(View.INVISIBLE);
                    trackStatusPlay.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
