/*
 * List item wrapping a Ticket with a final listener that is passed the item itself on a ticket
 * click.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.tickets.Ticket;

public class TicketItem extends ListItem<Ticket> {

    public interface TicketListener {

        void onTicketClick(TicketItem item);

    }

    public final TicketListener listener;

    public TicketItem(Ticket ticket, TicketListener listener) {
        super(ticket);
        this.listener = listener;
    }

}
