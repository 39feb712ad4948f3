/*
 * Declares an empty interface that PodcastDaoImpl implements; it requires no methods.
 */
package app.data.dao;

public interface PodcastDao {}
