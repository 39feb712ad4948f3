/*
 * Empty type that TicketRepository and TicketViewModel implement, adding no methods.
 */
package app.core.marker;

public interface TicketCacheAware {
}
