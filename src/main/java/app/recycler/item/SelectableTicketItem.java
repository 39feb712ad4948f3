/*
 * List item wrapping a Ticket with a mutable selected flag, whose initial value comes from the
 * constructor, and a final selection listener.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.tickets.Ticket;

public class SelectableTicketItem extends ListItem<Ticket> {

    public interface TicketSelectionListener {

    }

    public boolean selected;

    public final TicketSelectionListener listener;

    public SelectableTicketItem(Ticket ticket, boolean selected, TicketSelectionListener listener) {
        super(ticket);
        this.listener = listener;
        this.selected = selected;
    }

}
