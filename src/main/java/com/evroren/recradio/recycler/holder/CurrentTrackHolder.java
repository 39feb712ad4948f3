/*
 * Renders the now-playing card for a station: ad text while an ad state is set, otherwise the
 * cached track's artwork, song, artist, share and favorite actions, or a spinner or no-data view.
 * Three shared sources drive it: MetaTrackCache, the PlaybackManager ad state, and Track favorite
 * changes. The constructor registers a listener with each, and every listener calls refreshHolder,
 * which re-reads all state from scratch. bind stores the StationItem and refreshes. Because those
 * registrations live in process-wide objects, release must be called when the holder is discarded,
 * or they keep referencing and notifying it.
 */
package com.evroren.recradio.recycler.holder;

import app.player.listener.FavoriteToggleListener;
import app.advertising.state.AdState;
import app.playback.PlaybackManager;
import app.recycler.item.StationItem;
import app.playback2.FrescoImageLoader;
import app.playback.player.MetaTrackCache;
import app.util.AppUtils;
import app.favorite.Favoritable;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.stationInfo.Track;

public class CurrentTrackHolder extends BaseViewHolder {
    public SimpleDraweeView image;

    public CardView cardView;
    public View informationContainer;
    public TextView song;
    public TextView artist;
    public View progressBar;
    public View noData;

    public View actionsContainer;
    public View favoriteContainer;
    public ImageView favoriteIcon;
    public TextView favoriteText;
    public View more;

    /**
     * Attached to the whole card only in ad mode. It reads the ad state at click time, so a click
     * after the ad state has cleared does nothing; otherwise sharing is handed to the item's
     * FavoriteToggleListener presenter through runOrQueue.
     */
    public final View.OnClickListener onPlayClickListener = view -> {
        final AdState ad = PlaybackManager.InstanceHolder.INSTANCE.adState;
        if (ad != null) {
            StationItem stationItem = (StationItem) item;
            if (stationItem != null) {
                ((FavoriteToggleListener) stationItem.listener).presenter.runOrQueue(target -> FavoriteToggleListener.shareLink(ad, target));
            }
        }
    };
    /**
     * Method references let all three sources share one refresh path; release must remove these
     * same instances.
     */
    public final Favoritable.FavoriteChangeListener favoriteChangeListener = this::refreshHolder;

    public final MetaTrackCache.MetaUpdateListener metaTrackListener = this::refreshHolder;

    public final PlaybackManager.AdStateListener playerListener = new PlaybackManager.AdStateListener() {
        @Override
        public void onAdFinished() {
            refreshHolder();
        }

        @Override
        public void onAdStateChanged(final AdState ad) {
            refreshHolder();
        }
    };

    public CurrentTrackHolder(final View view) {
        super(view);
        // Relies on the view fields already being set by the time super(view) returns, since image
        // is dereferenced here.
        image.getHierarchy().setPlaceholderImage(AppUtils.createCircleDrawable());
        MetaTrackCache.InstanceHolder.INSTANCE.listeners.add(metaTrackListener);
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.add(playerListener);
        Track.addFavoriteChangeListener(favoriteChangeListener);
    }

    /**
     * Removes the listeners the constructor added, once the holder is no longer shown.
     */
    public void release() {
        MetaTrackCache.InstanceHolder.INSTANCE.listeners.remove(metaTrackListener);
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.remove(playerListener);
        Track.removeFavoriteChangeListener(favoriteChangeListener);
    }

    @Override
    public void bind(final ListItem item) {
        // Only StationItem is accepted; refreshHolder casts this.item the same way.
        this.item = (StationItem) item;
        refreshHolder();
    }

    public final void refreshHolder() {
        // Read once per refresh; null selects the track display, anything else the ad display.
        final AdState adState = PlaybackManager.getInstance().adState;
        final Context context = getContext();
        final StationItem item = (StationItem) this.item;
        // Artwork is loaded before the mode branch, so it shows the station's cached track image
        // even while ad text fills the song and artist lines; with no cached track, null is passed
        // as the image.
        if (context != null && item != null) {
            final MetaTrack track = MetaTrackCache.InstanceHolder.INSTANCE.getTrack(item.a.getId());
            if (track != null) {
                FrescoImageLoader.loadImage(image, track.getTrack().getImage600(), false);
            } else {
                FrescoImageLoader.loadImage(image, null, false);
            }
        }

        // Ad mode hides the actions, spinner and no-data views and makes the card clickable for
        // sharing the ad.
        if (adState != null) {
            actionsContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            informationContainer.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            song.setText(adState.getText());
            artist.setText(adState.text);
            itemView.setOnClickListener(onPlayClickListener);
        } else {
            // If the item or context is missing, the content views keep whatever a previous
            // refresh left in them.
            if (item != null && context != null) {
                final MetaTrack track = MetaTrackCache.InstanceHolder.INSTANCE.getTrack(item.a.getId());
                // No track for this station: an empty cache means nothing has arrived yet, so the
                // spinner shows; a non-empty cache without this station's id shows noData instead.
                // For example, a cache holding tracks for two other stations only gives noData.
                if (track == null) {
                    actionsContainer.setVisibility(View.INVISIBLE);
                    informationContainer.setVisibility(View.INVISIBLE);
                    cardView.setVisibility(View.INVISIBLE);
                    if (MetaTrackCache.InstanceHolder.INSTANCE.tracksById.isEmpty()) {
                        progressBar.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    noData.setVisibility(View.GONE);
                    informationContainer.setVisibility(View.VISIBLE);
                    actionsContainer.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    // Each click lambda captures the track read in this refresh and keeps acting
                    // on it until a later refresh sets new listeners.
                    more.setOnClickListener(v -> ((FavoriteToggleListener) item.listener).presenter.runOrQueue(target -> FavoriteToggleListener.shareTrack(track, target)));
                    song.setText(track.getTrack().getSong());
                    artist.setText(track.getTrack().getArtist());

                    // Tracks that cannot be favorited hide the whole favorite control, though its
                    // icon and text are still set below.
                    if (track.isFavoritable()) {
                        favoriteContainer.setVisibility(View.VISIBLE);
                    } else {
                        favoriteContainer.setVisibility(View.GONE);
                    }

                    if (track.isFavorite()) {
                        favoriteIcon.setImageResource(R.drawable.ic_small_remove_from_favorite);
                        favoriteText.setText(R.string.remove_from_favorites_button);
                    } else {
                        favoriteIcon.setImageResource(R.drawable.ic_small_add_to_favorite);
                        favoriteText.setText(R.string.add_to_favorites_button);
                    }
                    favoriteContainer.setOnClickListener(v -> ((FavoriteToggleListener) item.listener).onFavoriteToggle(track));
                }
            }
            // Clears any ad click listener a previous refresh set, so outside ad mode the card
            // itself does nothing on click.
            itemView.setOnClickListener(null);
        }
        // Empty lines collapse, so an ad or track with an empty artist leaves no blank row.
        song.setVisibility(TextUtils.isEmpty(song.getText()) ? View.GONE : View.VISIBLE);
        artist.setVisibility(TextUtils.isEmpty(artist.getText()) ? View.GONE : View.VISIBLE);
    }
}
