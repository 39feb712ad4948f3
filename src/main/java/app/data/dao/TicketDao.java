/*
 * Declares the ticket DAO type, which has no methods of its own.
 */
package app.data.dao;

public interface TicketDao {
}
