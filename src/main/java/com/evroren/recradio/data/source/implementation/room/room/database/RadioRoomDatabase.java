/*
 * Provides one shared Room database for the process, stored under the name radio_database, with
 * one accessor per DAO whose implementations Room generates. Callers go through getInstance, which
 * builds the database on first use; each later call returns that same object.
 */
package com.evroren.recradio.data.source.implementation.room.room.database;

import app.data.dao.CityDao;
import app.data.dao.DaoMarker;
import app.data.dao.EntityDao;
import app.data.dao.FavoritePodcastDao;
import app.data.dao.FavoritePodcastTrackDao;
import app.data.dao.FavoriteTrackDao;
import app.data.dao.PlaybackDao;
import app.data.dao.PodcastDao;
import app.data.dao.RecentlyListenedTrackDao;
import app.data.dao.SkuDataDao;
import app.data.dao.StationTagDao;
import app.data.dao.TicketDao;

import android.content.Context;

import androidx.room.Room;

import androidx.room.RoomDatabase;

public abstract class RadioRoomDatabase extends RoomDatabase {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built database once
     * another thread has assigned it.
     */
    public static volatile RadioRoomDatabase instance;

    /**
     * Double-checked locking: the outer check keeps later calls cheap, and the inner check inside
     * the lock stops two threads that both saw null from building two databases.
     */
    public static RadioRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (RadioRoomDatabase.class) {
                if (instance == null) {
                    // Passes the application context, so the singleton does not keep a reference
                    // to whatever Activity or Service context the first caller supplied.
                    instance = Room.databaseBuilder(context.getApplicationContext(), RadioRoomDatabase.class, "radio_database")
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CityDao cityDao();

    public abstract FavoritePodcastDao favoritePodcastDao();

    public abstract FavoritePodcastTrackDao favoritePodcastTrackDao();

    public abstract PlaybackDao favoriteStationDao();

    public abstract FavoriteTrackDao favoriteTrackDao();

    public abstract PodcastDao podcastDao();

    public abstract EntityDao podcastTrackDao();

    public abstract RecentlyListenedTrackDao recentlyListenedTrackDao();

    public abstract SkuDataDao skuDataDao();

    public abstract DaoMarker stationDao();

    public abstract StationTagDao stationTagDao();

    public abstract TicketDao ticketDao();
}
