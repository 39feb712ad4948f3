/*
 * Shows an editable podcast entry. A tap on the row asks the unit's listener to play it, and a tap
 * on the more view asks it to remove it. The progress image uses the progress drawable, while the
 * other podcast holders use the circle drawable.
 */
package com.evroren.recradio.recycler.holder.podcast;

import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.AppUtils;
import app.ui.playlist.podcast.PodcastEditUnit;
import app.playback2.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.data.model.podcasts.Podcast;

public class PodcastListHolder extends BaseViewHolder {
    public CardView cardView;
    public TextView title;
    public SimpleDraweeView image;
    public View more;

    public PodcastListHolder(View itemView) {
        super(itemView);
        image.getHierarchy().setProgressBarImage(AppUtils.createProgressDrawable());
    }

    @Override
    public void bind(ListItem listItem) {
        PodcastEditUnit podcastUnit = (PodcastEditUnit) listItem;
        item = podcastUnit;
        Podcast podcast = podcastUnit.a;
        // Listeners are replaced on every bind, so a recycled holder never calls back with its
        // previous unit.
        itemView.setOnClickListener((view) -> podcastUnit.listener.onPlay(podcastUnit));
        more.setOnClickListener((view) -> podcastUnit.listener.onRemove(podcastUnit));
        title.setText(podcast.getName());
        FrescoImageLoader.loadImage(image, podcast.getCoverVertical(), false);
    }
}
