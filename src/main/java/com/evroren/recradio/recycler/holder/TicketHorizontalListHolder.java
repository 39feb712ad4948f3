/*
 * Shows a ticket as a clickable card with an image loaded through FrescoImageLoader; a tap on the
 * card passes the TicketItem to its listener's onTicketClick.
 */
package com.evroren.recradio.recycler.holder;

import app.playback2.FrescoImageLoader;
import app.recycler.item.TicketItem;
import app.util.AppUtils;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.data.model.tickets.Ticket;

public class TicketHorizontalListHolder extends BaseViewHolder {

    public CardView cardView;

    public SimpleDraweeView image;

    public TicketHorizontalListHolder(View itemView) {
        super(itemView);
        // The progress drawable is set once per holder and needs image to be non-null as soon as
        // the super constructor returns.
        image.getHierarchy().setProgressBarImage(AppUtils.createCircleDrawable());
    }

    @Override
    public void bind(ListItem listItem) {
        TicketItem item = (TicketItem) listItem;
        this.item = item;
        Ticket ticket = item.a;
        cardView.setOnClickListener(view -> item.listener.onTicketClick(item));
        FrescoImageLoader.loadImage(image, ticket.getImage(), false);
    }
}
