/*
 * Shows one podcast card with a title, a horizontal cover and a follow toggle. bind stores the
 * unit as item, sends card taps to the presenter's attachItem and makes follow taps flip the
 * podcast's favorite flag, then draws the follow state. The constructor registers a listener with
 * Podcast, so any favorite change calls updateFollowState, which redraws from the stored item.
 */
package com.evroren.recradio.recycler.holder.podcast;

import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.AppUtils;
import app.favorite.Favoritable;
import app.ui.playlist.podcast.DecoratedPodcastUnit;
import app.ui.podcasts.all.list.PodcastItemAttacher;
import app.ui.podcasts.all.list.PodcastListPresenter;
import app.playback2.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.podcasts.Podcast;

public class PodcastHolder extends BaseViewHolder {

    public CardView cardView;
    public TextView title;
    public View follow;
    public ImageView followImage;
    public SimpleDraweeView image;

    /**
     * Kept as a field so one fixed instance is the one registered. Field initializers run before
     * the constructor body, so it is already set when registered.
     */
    public final Favoritable.FavoriteChangeListener favoriteListener = this::updateFollowState;

    public PodcastHolder(View itemView) {
        super(itemView);
        image.getHierarchy().setProgressBarImage(AppUtils.createCircleDrawable());
        Podcast.addFavoriteChangeListener(favoriteListener);
    }

    @Override
    public void bind(ListItem listItem) {
        DecoratedPodcastUnit podcastUnit = (DecoratedPodcastUnit) listItem;
        item = podcastUnit;
        Podcast podcast = podcastUnit.a;
        cardView.setOnClickListener((view) -> ((PodcastListPresenter.ItemListener) podcastUnit.decoration).presenter.attachItem(podcastUnit));
        follow.setOnClickListener((view) -> {
            PodcastListPresenter.ItemListener decor = (PodcastListPresenter.ItemListener) podcastUnit.decoration;
            // The new state, the inverse of the current one: true means the tap is a follow.
            boolean following = !decor.podcast.isFavorite();

            // Applies only when unfollowing in subscriptions mode with more than one subscription;
            // with one or none, nothing is queued.
            if (decor.presenter.subscriptionsMode && !following &&
                    PodcastListPresenter.getSubscribedPodcasts(decor.presenter) != null
                    && PodcastListPresenter.getSubscribedPodcasts(decor.presenter).size() > 1) {
                // Set before setFavorite below, so the flag is already in place when the change is
                // applied.
                decor.presenter.skipNextUpdate = true;
                decor.presenter.runOrQueue(new PodcastItemAttacher(podcastUnit));
            }
            decor.podcast.setFavorite(following);
            if (following) {
                decor.presenter.showMessage(podcastUnit.a.getAddText(App.appContext));
            }
        });
        title.setText(podcast.getName());

        FrescoImageLoader.loadImage(image, podcast.getCoverHorizontal(), false);
        updateFollowState();
    }

    public final void updateFollowState() {
        DecoratedPodcastUnit unit = (DecoratedPodcastUnit) item;
        // Draws nothing before the first bind or once the holder has no owner.
        if (unit != null && getOwner() != null) {
            if (unit.a.isFavorite()) {
                follow.setBackgroundResource(R.drawable.following_button_bg_selector);
                followImage.setImageResource(R.drawable.ic_following);
            } else {
                follow.setBackgroundResource(R.drawable.follow_button_bg_selector);
                followImage.setImageResource(R.drawable.ic_follow);
            }
        }
        // Cleared on every call, including calls that redraw nothing.
        itemView.setOnClickListener(null);
    }

}
