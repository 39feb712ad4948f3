package app.ticket.cache;

import app.core.marker.TicketCacheAware;
import app.data.dao.TicketDao;
import app.data.dao.TicketDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import c.v.a.f_2;

import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import g.a.w.b_2;

import java.util.List;

/**
 * Repository of tickets which takes them from local application cache.
 */
public class TicketRepository implements TicketCacheAware{
  /**
   * DAO object which contains low level ativities with cached data.
   */
  public TicketDao ticketDao;
  /**
   * Cached data which can be changed during while the application is running.
   */
  public LiveData<List<Ticket>> allTickets;

  /**
   * Create new repository.
   * @param context - current Application context.
   */
  public  TicketRepository( Context context) {
    super();
    RadioRoomDatabase db = RadioRoomDatabase.getInstance(context);
    // The casts below assume this returns a TicketDaoImpl; any other TicketDao fails with
    // ClassCastException.
    this.ticketDao = db.ticketDao();
    // Built once here, so every reader shares this same LiveData instance.
    this.allTickets = ((TicketDaoImpl) this.ticketDao).observeAllTickets();
  }

  /**
   * Synchronize cached data with which contained in given list of tickets.
   * @param list - new list of data which will replace currently cached data.
   */
  public  void replaceTickets(List<Ticket> list) {
    // Only when the cache differs: clear it in one transaction, then insert the new list in another.
    g.a.b_2.a(() -> {
      // List equality compares element by element and in order, so the same tickets reordered
      // still cause a rewrite. An empty list clears a non-empty cache.
      if (!((TicketDaoImpl) this.ticketDao).getTickets().equals(list)) {
        TicketDaoImpl dao = (TicketDaoImpl) this.ticketDao;
        dao.db.assertNotSuspendingTransaction();
        f_2 statement = dao.deleteAllStatement.acquire();
        dao.db.beginTransaction();
        c.v.a.g.e_2 frameworkStatement = (c.v.a.g.e_2) statement;
        try {
          frameworkStatement.b();
          dao.db.setTransactionSuccessful();
        } finally {
          // Runs on failure too; without setTransactionSuccessful the delete is rolled back.
          dao.db.endTransaction();
          // Released in finally so the shared delete statement can be reused after an exception.
          dao.deleteAllStatement.release(statement);
        }
        TicketDaoImpl insertDao = (TicketDaoImpl) this.ticketDao;
        insertDao.db.assertNotSuspendingTransaction();
        // This is a separate transaction from the delete. If the insert fails, the tickets stay
        // empty, and observers may see an empty table.
        insertDao.db.beginTransaction();
        try {
          insertDao.insertionAdapter.insert(list);
          insertDao.db.setTransactionSuccessful();
        } finally {
          insertDao.db.endTransaction();
        }
      }
    }).b(b_2.b()).a(g.a.q.a.a_2.a()).a(NoOpAction.INSTANCE, ErrorLogger.INSTANCE);
  }
}
