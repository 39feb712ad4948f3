/*
 * Declares no methods; RecentlyListenedTrackDaoImpl is its shown implementation.
 */
package app.data.dao;

public interface RecentlyListenedTrackDao {}
