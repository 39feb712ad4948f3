/*
 * Empty interface with no methods; FavoritePodcastTrackDaoImpl implements it.
 */
package app.data.dao;

public interface FavoritePodcastTrackDao {
}
