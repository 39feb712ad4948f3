package app.data.dao;

/**
 * Implemented by FavoriteTrackDaoImpl. It declares no members of its own.
 */
public interface FavoriteTrackDao {}
