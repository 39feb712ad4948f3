/*
 * Shows a podcast as a title and a vertical cover, and passes taps on the whole row, with the unit
 * itself, to the unit's listener. Only PodcastUnit items can be bound; anything else fails the
 * cast.
 */
package com.evroren.recradio.recycler.holder.podcast;

import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.AppUtils;
import app.ui.playlist.podcast.PodcastUnit;
import app.playback2.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.data.model.podcasts.Podcast;

public class PodcastHorizontalListHolder extends BaseViewHolder {

    public CardView cardView;
    public TextView title;
    public SimpleDraweeView image;


    public PodcastHorizontalListHolder(View itemView) {
        super(itemView);
        // Uses the image field right after super, so it must already be bound by then.
        image.getHierarchy().setProgressBarImage(AppUtils.createCircleDrawable());
    }

    @Override
    public void bind(ListItem listItem) {
        PodcastUnit podcastUnit = (PodcastUnit) listItem;
        item = podcastUnit;
        Podcast podcast = podcastUnit.a;
        title.setText(podcast.getName());
        FrescoImageLoader.loadImage(image, podcast.getCoverVertical(), false);
        itemView.setOnClickListener((view) -> podcastUnit.listener.onClick(podcastUnit));
    }
}
