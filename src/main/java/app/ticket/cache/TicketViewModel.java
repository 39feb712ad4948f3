package app.ticket.cache;

import androidx.lifecycle.AndroidViewModel;
import app.core.marker.TicketCacheAware;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.List;

/**
 * Gives screens the ticket cache through one TicketRepository. Saves are passed on to
 * replaceTickets, and getTickets returns the repository's LiveData of all tickets.
 */
public class TicketViewModel extends AndroidViewModel implements TicketCacheAware{
  public TicketRepository repository;


  public TicketViewModel(Application application) {
    super(application);
    this.repository = new TicketRepository(application);
  }

  public  void saveTickets(List<Ticket> list) {
    // Returns at once. The clear-and-insert runs on the io scheduler, and any failure is only
    // logged through Timber.
    this.repository.replaceTickets(list);
  }
  public LiveData<List<Ticket>> getTickets() {
    return this.repository.allTickets;
  }
}
