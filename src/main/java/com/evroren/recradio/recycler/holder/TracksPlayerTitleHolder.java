/*
 * Shows a track's title and subtitle in a row, or the texts from PlaybackManager's adState
 * whenever that is non-null. A tap passes the TrackItem to its listener's onTrackClick.
 */
package com.evroren.recradio.recycler.holder;

import app.playback.PlaybackManager;
import app.advertising.state.AdState;
import app.recycler.item.TrackItem;
import listadapter.holder.BaseViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public class TracksPlayerTitleHolder extends BaseViewHolder<TrackItem> {

    public TextView title;

    public TextView subtitle;

    public TracksPlayerTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TrackItem item) {
        this.item = item;
        itemView.setOnClickListener(v -> item.listener.onTrackClick(item));
        // While an ad is playing its texts replace the track's
        AdState ad = PlaybackManager.getInstance().adState;
        if (ad == null) {
            // Track texts come from item.a cast to BaseTrackPlaylistUnit. When item is null
            // neither view is updated, and the previous texts remain.
            if (this.item != null) {
                BaseTrackPlaylistUnit trackable = (BaseTrackPlaylistUnit) this.item.a;
                title.setText(trackable.getTitle());
                subtitle.setText(trackable.getSubtitle());
            }
        } else {
            title.setText(ad.getText());
            subtitle.setText(ad.text);
        }

        // Reads back whichever text was just set, so an empty ad or track text hides its view
        // instead of leaving a blank line.
        title.setVisibility(TextUtils.isEmpty(title.getText()) ?
                View.GONE : View.VISIBLE);
        subtitle.setVisibility(TextUtils.isEmpty(subtitle.getText()) ?
                View.GONE : View.VISIBLE);
    }
}
