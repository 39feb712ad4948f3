/*
 * Fills a ticket row from the Ticket in a SelectableTicketItem: name, city, date and month texts,
 * a buy button and a divider. A tap on the row and a tap on the buy button each go through the
 * listener's presenter with runOrQueue. The row tap opens the ticket's link and the button tap
 * opens its button link.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.SelectableTicketItem;
import app.ui.tabs.events.list.TicketClickHandler;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evroren.recradio.data.model.tickets.Ticket;

public class TicketHolder extends BaseViewHolder {

    public TextView title;

    public TextView city;

    public TextView date;

    public TextView month;

    public Button buyButton;

    public View divider;

    public TicketHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem listItem) {
        SelectableTicketItem item = (SelectableTicketItem) listItem;
        this.item = item;
        Ticket ticket = item.a;
        title.setText(ticket.getName());
        city.setText(ticket.getCity());
        date.setText(ticket.getDate());
        month.setText(ticket.getMonth());
        // The button is hidden only when there is no button link, yet its text is still set below.
        if (TextUtils.isEmpty(ticket.getButton_link())) {
            buyButton.setVisibility(View.GONE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
        }
        buyButton.setText(ticket.getButton());
        // selected controls the divider alone; GONE removes the divider's space when the item is
        // not selected.
        divider.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> {
            // The listener is read from the item at tap time, not at bind time.
            TicketClickHandler clickHandler = (TicketClickHandler) item.listener;
            clickHandler.presenter.runOrQueue(eventsListView ->
                    TicketClickHandler.openLink(item, eventsListView));
        });
        buyButton.setOnClickListener(v -> {
            TicketClickHandler clickHandler = (TicketClickHandler) item.listener;
            clickHandler.presenter.runOrQueue(eventsListView ->
                    TicketClickHandler.openButtonLink(item, eventsListView));
        });
    }
}
