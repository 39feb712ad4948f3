package app.ticket.cache;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.marker.TicketCacheAware;
import app.data.dao.TicketDao;
import app.data.dao.TicketDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.schedulers.Schedulers;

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
    // Only when the cache differs: clear it and insert the new list inside one outer transaction.
    Completable.fromAction(() -> {
      // List equality compares element by element and in order, so the same tickets reordered
      // still cause a rewrite. An empty list clears a non-empty cache.
      if (!((TicketDaoImpl) this.ticketDao).getAllTickets().equals(list)) {
        TicketDaoImpl dao = (TicketDaoImpl) this.ticketDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
        SupportSQLiteStatement statement = dao.__deleteAllStatement.acquire();
        dao.__db.beginTransaction();
        try {
          statement.executeUpdateDelete();
          dao.__db.setTransactionSuccessful();
        } finally {
          // Runs on failure too; without setTransactionSuccessful the delete is rolled back.
          dao.__db.endTransaction();
          // Released in finally so the shared delete statement can be reused after an exception.
          dao.__deleteAllStatement.release(statement);
        }
        TicketDaoImpl insertDao = (TicketDaoImpl) this.ticketDao;
        insertDao.__db.assertNotSuspendingTransaction();
        // Nested in the outer transaction with the delete. If the insert fails, the delete is
        // rolled back too, and the previous tickets remain.
        insertDao.__db.beginTransaction();
        try {
          insertDao.__insertionAdapterOfTicket.insert(list);
          insertDao.__db.setTransactionSuccessful();
        } finally {
          insertDao.__db.endTransaction();
        }
        dao.__db.setTransactionSuccessful();
        } finally {
          dao.__db.endTransaction();
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpAction.INSTANCE, ErrorLogger.INSTANCE);
  }
}
