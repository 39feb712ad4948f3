/*
 * Empty interface with no methods; FavoritePodcastDaoImpl implements it.
 */
package app.data.dao;

public interface FavoritePodcastDao {
}
