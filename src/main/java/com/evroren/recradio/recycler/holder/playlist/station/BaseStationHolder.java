/*
 * Shared base for station tiles that show a gray icon at rest and a colored hover icon when
 * PlaybackManager reports the station as its current unit. The constructor sets the progress
 * placeholder style from isRound and registers playlistListener with the PlaybackManager
 * singleton. bind fills the label, title and both icons, then calls updateSelection.
 * updateSelection also runs on every playing, paused or stopped event and swaps the icons and
 * circle styling.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import app.playback.PlaybackManager;
import app.playback2.FrescoImageLoader;
import app.ui.playlist.station.StationUnitBase;
import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stations.Station;
import com.trimf.circleview.CircleView;

import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

public abstract class BaseStationHolder<T extends StationUnitBase> extends BaseViewHolder {

    public CircleView circleOut;
    public CircleView circleIn;
    public View clickView;
    public TextView title;
    public SimpleDraweeView icon;
    public SimpleDraweeView iconHover;
    public View newLabel;

    public BaseStationHolder(View view) {
        super(view);

        GenericDraweeHierarchy imageHierarchy = icon.getHierarchy();
        GenericDraweeHierarchy imageHoverHierarchy = iconHover.getHierarchy();
        // isRound runs from this superclass constructor, before any subclass field initialisers,
        // so an override must not read the subclass's own fields.
        if (isRound()) {
            imageHierarchy.setProgressBarImage(AppUtils.createCircleDrawable());
            imageHoverHierarchy.setProgressBarImage(AppUtils.createCircleDrawable());
        } else {
            imageHierarchy.setProgressBarImage(AppUtils.createProgressDrawable());
            imageHoverHierarchy.setProgressBarImage(AppUtils.createProgressDrawable());
        }

        // playlistListener is a field initialiser, which runs right after super(view), so it is
        // already set when added here.
        PlaybackManager.getInstance().listeners.add(playlistListener);
    }

    @Override
    public void bind(ListItem dataItem) {
        T dataUnit = (T) dataItem;
        item = dataUnit;
        Station station = (Station) dataUnit.a;

        newLabel.setVisibility(station.isNew() ? View.VISIBLE : View.GONE);

        // The click listener captures this bind's dataUnit, so a click after rebinding reports the
        // new unit.
        clickView.setOnClickListener(view -> dataUnit.listener.onUnitClicked(dataUnit));
        title.setText(getTitle(station));

        FrescoImageLoader.loadImage(icon, station.getIconGray(), false);
        FrescoImageLoader.loadImage(iconHover, station.getIconFillColored(),  false);

        // Both filled variants are prefetched so selection changes can show them without waiting
        // for a download. Only the colored one is loaded into a view here.
        FrescoImageLoader.prefetchImage(station.getIconFillColored());
        FrescoImageLoader.prefetchImage(station.getIconFillWhite());

        updateSelection();
    }

    public final void updateSelection() {
        T dataUnit = (T) item;
        // Does nothing before the first bind or when the holder has no context, so playback events
        // arriving then are ignored.
        if (dataUnit != null) {
            Context context = getContext();
            if (context != null) {
                if (PlaybackManager.getInstance().isCurrentUnit((BasePlaylistUnit) dataUnit.a)) {
                    circleOut.setColor(context.getResources().getColor(R.color.accent));
                    circleOut.setStrokeWidth(context.getResources().getDimension(R.dimen.radio_item_stroke_selected));
                    // INVISIBLE rather than GONE keeps both icons' layout space, so swapping them
                    // never shifts the tile.
                    icon.setVisibility(View.INVISIBLE);
                    iconHover.setVisibility(View.VISIBLE);
                } else {
                    circleOut.setColor(context.getResources().getColor(R.color.grey_radio));
                    circleOut.setStrokeWidth(context.getResources().getDimension(R.dimen.radio_item_stroke_not_selected));
                    icon.setVisibility(View.VISIBLE);
                    iconHover.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public PlaybackManager.PlaybackEventListener playlistListener = new  PlaybackManager.PlaybackEventListener() {
        @Override
        public void onPlaying(BasePlaylistUnit unit, boolean preprepared) {
            onPlaylistChanged(BaseStationHolder.this);
        }

        @Override
        public void onStopped(boolean preprepared) {
            onPlaylistChanged(BaseStationHolder.this);
        }

        @Override
        public void onPaused(BasePlaylistUnit unit, boolean preprepared) {
            onPlaylistChanged(BaseStationHolder.this);
        }
    };

    /**
     * All three playback events end here. The holder recomputes its selection itself instead of
     * inspecting the event's unit.
     */
    public static void onPlaylistChanged(BaseStationHolder holder) {
        holder.updateSelection();
    }

    public abstract String getTitle(Station station);

    public abstract boolean isRound();

}
