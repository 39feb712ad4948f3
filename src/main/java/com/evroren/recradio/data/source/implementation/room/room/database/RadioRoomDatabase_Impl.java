package com.evroren.recradio.data.source.implementation.room.room.database;

import app.data.dao.CityDao;
import app.data.dao.CityDaoImpl;
import app.data.dao.FavoritePodcastDao;
import app.data.dao.FavoritePodcastDaoImpl;
import app.data.dao.FavoritePodcastTrackDao;
import app.data.dao.FavoritePodcastTrackDaoImpl;
import app.data.dao.FavoriteStationDao;
import app.data.dao.FavoriteStationDaoImpl;
import app.data.dao.FavoriteTrackDao;
import app.data.dao.FavoriteTrackDaoImpl;
import app.data.dao.PodcastDao;
import app.data.dao.PodcastDaoImpl;
import app.data.dao.PodcastTrackDao;
import app.data.dao.PodcastTrackDaoImpl;
import app.data.dao.RecentlyListenedTrackDao;
import app.data.dao.RecentlyListenedTrackDaoImpl;
import app.data.dao.SkuDataDao;
import app.data.dao.SkuDataDaoImpl;
import app.data.dao.StationDao;
import app.data.dao.StationDaoImpl;
import app.data.dao.StationTagDao;
import app.data.dao.StationTagDaoImpl;
import app.data.dao.TicketDao;
import app.data.dao.TicketDaoImpl;

import android.content.Context;

import c.t.j_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database for stations, podcasts, favorites, tickets, cities, purchases and listening
 * history. It hands out one DAO of each kind per database instance, creates, drops and checks the
 * schema, and can wipe every table. Any table added or renamed has to be changed in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables
 * together.
 */
public final class RadioRoomDatabase_Impl extends RadioRoomDatabase {
    /**
     * Every DAO field is volatile so the unlocked null check in its getter never sees a half-built
     * DAO from another thread. Each field stays null until its getter is first called.
     */
    public volatile StationDao _stationDao;

    public volatile StationTagDao _stationTagDao;

    public volatile PodcastDao _podcastDao;

    public volatile PodcastTrackDao _podcastTrackDao;

    public volatile TicketDao _ticketDao;

    public volatile FavoriteTrackDao _favoriteTrackDao;

    public volatile FavoritePodcastTrackDao _favoritePodcastTrackDao;

    public volatile FavoriteStationDao _favoriteStationDao;

    public volatile FavoritePodcastDao _favoritePodcastDao;

    public volatile CityDao _cityDao;

    public volatile SkuDataDao _skuDataDao;

    public volatile RecentlyListenedTrackDao _recentlyListenedTrackDao;
    
    /**
     * Returns one shared CityDao for this database and builds it on first use with double-checked
     * locking. Every other DAO getter below follows the same pattern.
     */
    @Override
    public CityDao cityDao() {
        // Fast path: once the DAO exists, callers return without taking the lock.
        if (_cityDao != null) {
            return _cityDao;
        } else {
            // All getters lock on this same object, so the first creation of any two DAOs never
            // runs at the same time, even for different DAO types.
            synchronized(this) {
                // Checked again under the lock because another thread may have built the DAO
                // between the first check and entering the lock. Without it two threads could each
                // build their own instance.
                if(_cityDao == null) {
                    _cityDao = new CityDaoImpl(this);
                }
                return _cityDao;
            }
        }
    }

    @Override
    public FavoritePodcastDao favoritePodcastDao() {
        if (_favoritePodcastDao != null) {
            return _favoritePodcastDao;
        } else {
            synchronized(this) {
                if(_favoritePodcastDao == null) {
                    _favoritePodcastDao = new FavoritePodcastDaoImpl(this);
                }
                return _favoritePodcastDao;
            }
        }
    }

    @Override
    public FavoritePodcastTrackDao favoritePodcastTrackDao() {
        if (_favoritePodcastTrackDao != null) {
            return _favoritePodcastTrackDao;
        } else {
            synchronized(this) {
                if(_favoritePodcastTrackDao == null) {
                    _favoritePodcastTrackDao = new FavoritePodcastTrackDaoImpl(this);
                }
                return _favoritePodcastTrackDao;
            }
        }
    }

    @Override
    public FavoriteStationDao favoriteStationDao() {
        if (_favoriteStationDao != null) {
            return _favoriteStationDao;
        } else {
            synchronized(this) {
                if(_favoriteStationDao == null) {
                    _favoriteStationDao = new FavoriteStationDaoImpl(this);
                }
                return _favoriteStationDao;
            }
        }
    }

    @Override
    public FavoriteTrackDao favoriteTrackDao() {
        if (_favoriteTrackDao != null) {
            return _favoriteTrackDao;
        } else {
            synchronized(this) {
                if(_favoriteTrackDao == null) {
                    _favoriteTrackDao = new FavoriteTrackDaoImpl(this);
                }
                return _favoriteTrackDao;
            }
        }
    }

    @Override
    public PodcastDao podcastDao() {
        if (_podcastDao != null) {
            return _podcastDao;
        } else {
            synchronized(this) {
                if(_podcastDao == null) {
                    _podcastDao = new PodcastDaoImpl(this);
                }
                return _podcastDao;
            }
        }
    }

    @Override
    public PodcastTrackDao podcastTrackDao() {
        if (_podcastTrackDao != null) {
            return _podcastTrackDao;
        } else {
            synchronized(this) {
                if(_podcastTrackDao == null) {
                    _podcastTrackDao = new PodcastTrackDaoImpl(this);
                }
                return _podcastTrackDao;
            }
        }
    }

    @Override
    public RecentlyListenedTrackDao recentlyListenedTrackDao() {
        if (_recentlyListenedTrackDao != null) {
            return _recentlyListenedTrackDao;
        } else {
            synchronized(this) {
                if(_recentlyListenedTrackDao == null) {
                    _recentlyListenedTrackDao = new RecentlyListenedTrackDaoImpl(this);
                }
                return _recentlyListenedTrackDao;
            }
        }
    }

    @Override
    public SkuDataDao skuDataDao() {
        if (_skuDataDao != null) {
            return _skuDataDao;
        } else {
            synchronized(this) {
                if(_skuDataDao == null) {
                    _skuDataDao = new SkuDataDaoImpl(this);
                }
                return _skuDataDao;
            }
        }
    }

    /**
     * Same double-checked pattern. Each DAO receives this database, so the DAOs always work on the
     * open helper created below.
     */
    @Override
    public StationDao stationDao() {
        if (_stationDao != null) {
            return _stationDao;
        } else {
            synchronized(this) {
                if(_stationDao == null) {
                    _stationDao = new StationDaoImpl(this);
                }
                return _stationDao;
            }
        }
    }

    @Override
    public StationTagDao stationTagDao() {
        if (_stationTagDao != null) {
            return _stationTagDao;
        } else {
            synchronized(this) {
                if(_stationTagDao == null) {
                    _stationTagDao = new StationTagDaoImpl(this);
                }
                return _stationTagDao;
            }
        }
    }

    @Override
    public TicketDao ticketDao() {
        if (_ticketDao != null) {
            return _ticketDao;
        } else {
            synchronized(this) {
                if(_ticketDao == null) {
                    _ticketDao = new TicketDaoImpl(this);
                }
                return _ticketDao;
            }
        }
    }

    /**
     * Builds the SQLite open helper from the given configuration. The callback defines how tables
     * are created, dropped and checked against the expected schema.
     */
    @Override
    public c.v.a.c_2 createOpenHelper(c.t.a_2 configuration) {
        // The first trailing string must stay identical to the identity_hash value written into
        // room_master_table in createAllTables. The column lists in validateMigration must match
        // the CREATE statements.
        final j_2 _openCallback = new j_2(configuration, new j_2.a_2(1) {
            // Creates all fifteen tables on a fresh database. IF NOT EXISTS means a second run
            // skips tables already present and does not fail.
            @Override
            public void createAllTables(c.v.a.b_2 _db) {
                final c.v.a.g.a_2 _frameworkDb = (c.v.a.g.a_2) _db;
                // Here id is a plain NOT NULL column and the AUTOINCREMENT primary key is `order`,
                // so the table accepts two rows with the same id. Inserts get `order` 1, 2, 3 and
                // so on, and a deleted value is not handed out again. `order` is quoted because
                // ORDER is an SQL keyword.
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `station` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prefix` TEXT NOT NULL, `title` TEXT, `shortTitle` TEXT, `phone` TEXT, `iconGray` TEXT, `iconFillColored` TEXT, `iconFillWhite` TEXT, `isNew` INTEGER NOT NULL, `stream64` TEXT, `stream128` TEXT, `stream320` TEXT, `station_tags` TEXT)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `stationTag` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                // In banner, newsletter, ticket and recentSearch, id itself is the AUTOINCREMENT
                // primary key, so ids are unique there.
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `link` TEXT, `text` TEXT)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `coverHorizontal` TEXT, `coverVertical` TEXT)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `newsletter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `picture` TEXT, `link` TEXT, `createdAt` INTEGER NOT NULL)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `podcastTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` INTEGER NOT NULL, `artist` TEXT, `song` TEXT, `image100` TEXT, `image600` TEXT, `link` TEXT, `noFav` INTEGER NOT NULL)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `city` TEXT, `button` TEXT, `button_link` TEXT, `date` TEXT, `month` TEXT, `image` TEXT, `link` TEXT)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `favoriteTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT, `song` TEXT, `time` INTEGER NOT NULL, `service` TEXT, `itunesUrl` TEXT, `listenUrl` TEXT, `trackPrice` TEXT, `image100` TEXT, `image600` TEXT, `noFav` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `favoritePodcastTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` INTEGER NOT NULL, `artist` TEXT, `song` TEXT, `image100` TEXT, `image600` TEXT, `link` TEXT, `noFav` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `favoriteStation` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `favoritePodcast` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `recentSearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL)");
                // SkuData uses the NOT NULL text column sku as its key. A second row with the same
                // sku breaks the primary key instead of being added.
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `SkuData` (`sku` TEXT NOT NULL, `description` TEXT, `price` TEXT, `priceCurrencyCode` TEXT, `title` TEXT, `type` TEXT, PRIMARY KEY(`sku`))");
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `recentlyListenedTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT, `song` TEXT, `time` INTEGER NOT NULL, `service` TEXT, `itunesUrl` TEXT, `listenUrl` TEXT, `trackPrice` TEXT, `image100` TEXT, `image600` TEXT, `noFav` INTEGER NOT NULL)");
                // The master table is created after the data tables. It is not in dropAllTables or
                // clearAllTables, so its row survives both.
                _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row under id 42, even if this runs again.
                // The hash must equal the first trailing string passed to j_2 above.
                _frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cec49a28374f7e7e7cda69243f71f66')");
            }

            // Drops the same fifteen tables that createAllTables makes, but not room_master_table.
            // IF EXISTS lets this run on a database where some tables never existed.
            @Override
            public void dropAllTables(c.v.a.b_2 _db) {
                final c.v.a.g.a_2 _frameworkDb = (c.v.a.g.a_2) _db;
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `station`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `stationTag`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `banner`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `podcast`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `newsletter`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `podcastTrack`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `ticket`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `favoriteTrack`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `favoritePodcastTrack`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `favoriteStation`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `favoritePodcast`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `city`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `recentSearch`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `SkuData`");
                _frameworkDb.a.execSQL("DROP TABLE IF EXISTS `recentlyListenedTrack`");
            }

            // Runs each registered callback's a() after the tables are first created. A null
            // mCallbacks is skipped.
            @Override
            public void onCreate(c.v.a.b_2 _db) {
                if (mCallbacks != null) {
                    // Iterates by index with the size read once at loop start.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a();
                    }
                }
            }

            // Runs every time the database is opened, fresh or existing.
            @Override
            public void onOpen(c.v.a.b_2 _db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run. Anything they do that reads mDatabase then sees this connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b();
                    }
                }
            }

            @Override
            public void onPreMigrate(c.v.a.b_2 _db) {
                c.t.p.a_2.a(_db);
            }

            @Override
            public void onPostMigrate(c.v.a.b_2 _db) {
            }

            // Compares each table's actual shape with the expected column set and throws
            // IllegalStateException at the first table that differs. Tables after a failing one
            // are not checked.
            @Override
            public void validateMigration(c.v.a.b_2 _db) {
                // The map capacity equals the column count and is only a sizing hint. HashMap(14)
                // rounds up to 16 buckets with a resize threshold of 12, so the 13th put still
                // triggers one resize.
                final HashMap<String, c.t.p.c_2.a_2> _columnsStation = new HashMap<String, c.t.p.c_2.a_2>(14);
                // Each entry gives name, SQL type, a flag and a number. These line up with the
                // CREATE statement: the flag is true exactly where the column is NOT NULL, and the
                // number is 1 only on the primary-key column (`order` here) and 0 elsewhere.
                _columnsStation.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsStation.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsStation.put("prefix", new c.t.p.c_2.a_2("prefix", "TEXT", true, 0));
                _columnsStation.put("title", new c.t.p.c_2.a_2("title", "TEXT", false, 0));
                _columnsStation.put("shortTitle", new c.t.p.c_2.a_2("shortTitle", "TEXT", false, 0));
                _columnsStation.put("phone", new c.t.p.c_2.a_2("phone", "TEXT", false, 0));
                _columnsStation.put("iconGray", new c.t.p.c_2.a_2("iconGray", "TEXT", false, 0));
                _columnsStation.put("iconFillColored", new c.t.p.c_2.a_2("iconFillColored", "TEXT", false, 0));
                _columnsStation.put("iconFillWhite", new c.t.p.c_2.a_2("iconFillWhite", "TEXT", false, 0));
                _columnsStation.put("isNew", new c.t.p.c_2.a_2("isNew", "INTEGER", true, 0));
                _columnsStation.put("stream64", new c.t.p.c_2.a_2("stream64", "TEXT", false, 0));
                _columnsStation.put("stream128", new c.t.p.c_2.a_2("stream128", "TEXT", false, 0));
                _columnsStation.put("stream320", new c.t.p.c_2.a_2("stream320", "TEXT", false, 0));
                _columnsStation.put("station_tags", new c.t.p.c_2.a_2("station_tags", "TEXT", false, 0));
                // Both sets are empty because the CREATE statements declare no foreign keys and no
                // indices for any table.
                final HashSet<c.t.p.c_2.b_2> _foreignKeysStation = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesStation = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoStation = new c.t.p.c_2("station", _columnsStation, _foreignKeysStation, _indicesStation);
                // Reads the table as it now exists in _db, so this check reflects what a migration
                // actually produced.
                final c.t.p.c_2 _existingStation = c.t.p.c_2.a(_db, "station");
                // A mismatch aborts opening. The message carries the expected and the found
                // description so the differing column can be located.
                if (!_infoStation.equals(_existingStation)) {
                    throw new IllegalStateException("Migration didn't properly handle station(com.evroren.recradio.data.model.stations.Station).\n"
                            + " Expected:\n" + _infoStation + "\n"
                            + " Found:\n" + _existingStation);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsStationTag = new HashMap<String, c.t.p.c_2.a_2>(3);
                _columnsStationTag.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsStationTag.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsStationTag.put("name", new c.t.p.c_2.a_2("name", "TEXT", false, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysStationTag = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesStationTag = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoStationTag = new c.t.p.c_2("stationTag", _columnsStationTag, _foreignKeysStationTag, _indicesStationTag);
                final c.t.p.c_2 _existingStationTag = c.t.p.c_2.a(_db, "stationTag");
                if (!_infoStationTag.equals(_existingStationTag)) {
                    throw new IllegalStateException("Migration didn't properly handle stationTag(com.evroren.recradio.data.model.stations.StationTag).\n"
                            + " Expected:\n" + _infoStationTag + "\n"
                            + " Found:\n" + _existingStationTag);
                }
                // For banner the key flag sits on id, matching `id INTEGER PRIMARY KEY
                // AUTOINCREMENT` in the CREATE statement.
                final HashMap<String, c.t.p.c_2.a_2> _columnsBanner = new HashMap<String, c.t.p.c_2.a_2>(4);
                _columnsBanner.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 1));
                _columnsBanner.put("image", new c.t.p.c_2.a_2("image", "TEXT", false, 0));
                _columnsBanner.put("link", new c.t.p.c_2.a_2("link", "TEXT", false, 0));
                _columnsBanner.put("text", new c.t.p.c_2.a_2("text", "TEXT", false, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysBanner = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesBanner = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoBanner = new c.t.p.c_2("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
                final c.t.p.c_2 _existingBanner = c.t.p.c_2.a(_db, "banner");
                if (!_infoBanner.equals(_existingBanner)) {
                    throw new IllegalStateException("Migration didn't properly handle banner(com.evroren.recradio.data.model.banners.Banner).\n"
                            + " Expected:\n" + _infoBanner + "\n"
                            + " Found:\n" + _existingBanner);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsPodcast = new HashMap<String, c.t.p.c_2.a_2>(5);
                _columnsPodcast.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsPodcast.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsPodcast.put("name", new c.t.p.c_2.a_2("name", "TEXT", false, 0));
                _columnsPodcast.put("coverHorizontal", new c.t.p.c_2.a_2("coverHorizontal", "TEXT", false, 0));
                _columnsPodcast.put("coverVertical", new c.t.p.c_2.a_2("coverVertical", "TEXT", false, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysPodcast = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesPodcast = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoPodcast = new c.t.p.c_2("podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast);
                final c.t.p.c_2 _existingPodcast = c.t.p.c_2.a(_db, "podcast");
                if (!_infoPodcast.equals(_existingPodcast)) {
                    throw new IllegalStateException("Migration didn't properly handle podcast(com.evroren.recradio.data.model.podcasts.Podcast).\n"
                            + " Expected:\n" + _infoPodcast + "\n"
                            + " Found:\n" + _existingPodcast);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsNewsletter = new HashMap<String, c.t.p.c_2.a_2>(5);
                _columnsNewsletter.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 1));
                _columnsNewsletter.put("title", new c.t.p.c_2.a_2("title", "TEXT", false, 0));
                _columnsNewsletter.put("picture", new c.t.p.c_2.a_2("picture", "TEXT", false, 0));
                _columnsNewsletter.put("link", new c.t.p.c_2.a_2("link", "TEXT", false, 0));
                _columnsNewsletter.put("createdAt", new c.t.p.c_2.a_2("createdAt", "INTEGER", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysNewsletter = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesNewsletter = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoNewsletter = new c.t.p.c_2("newsletter", _columnsNewsletter, _foreignKeysNewsletter, _indicesNewsletter);
                final c.t.p.c_2 _existingNewsletter = c.t.p.c_2.a(_db, "newsletter");
                if (!_infoNewsletter.equals(_existingNewsletter)) {
                    throw new IllegalStateException("Migration didn't properly handle newsletter(com.evroren.recradio.data.model.newsletters.Newsletter).\n"
                            + " Expected:\n" + _infoNewsletter + "\n"
                            + " Found:\n" + _existingNewsletter);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsPodcastTrack = new HashMap<String, c.t.p.c_2.a_2>(9);
                _columnsPodcastTrack.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsPodcastTrack.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsPodcastTrack.put("podcastId", new c.t.p.c_2.a_2("podcastId", "INTEGER", true, 0));
                _columnsPodcastTrack.put("artist", new c.t.p.c_2.a_2("artist", "TEXT", false, 0));
                _columnsPodcastTrack.put("song", new c.t.p.c_2.a_2("song", "TEXT", false, 0));
                _columnsPodcastTrack.put("image100", new c.t.p.c_2.a_2("image100", "TEXT", false, 0));
                _columnsPodcastTrack.put("image600", new c.t.p.c_2.a_2("image600", "TEXT", false, 0));
                _columnsPodcastTrack.put("link", new c.t.p.c_2.a_2("link", "TEXT", false, 0));
                _columnsPodcastTrack.put("noFav", new c.t.p.c_2.a_2("noFav", "INTEGER", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysPodcastTrack = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesPodcastTrack = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoPodcastTrack = new c.t.p.c_2("podcastTrack", _columnsPodcastTrack, _foreignKeysPodcastTrack, _indicesPodcastTrack);
                final c.t.p.c_2 _existingPodcastTrack = c.t.p.c_2.a(_db, "podcastTrack");
                if (!_infoPodcastTrack.equals(_existingPodcastTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle podcastTrack(com.evroren.recradio.data.model.podcast.PodcastTrack).\n"
                            + " Expected:\n" + _infoPodcastTrack + "\n"
                            + " Found:\n" + _existingPodcastTrack);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsTicket = new HashMap<String, c.t.p.c_2.a_2>(9);
                _columnsTicket.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 1));
                _columnsTicket.put("name", new c.t.p.c_2.a_2("name", "TEXT", false, 0));
                _columnsTicket.put("city", new c.t.p.c_2.a_2("city", "TEXT", false, 0));
                _columnsTicket.put("button", new c.t.p.c_2.a_2("button", "TEXT", false, 0));
                _columnsTicket.put("button_link", new c.t.p.c_2.a_2("button_link", "TEXT", false, 0));
                _columnsTicket.put("date", new c.t.p.c_2.a_2("date", "TEXT", false, 0));
                _columnsTicket.put("month", new c.t.p.c_2.a_2("month", "TEXT", false, 0));
                _columnsTicket.put("image", new c.t.p.c_2.a_2("image", "TEXT", false, 0));
                _columnsTicket.put("link", new c.t.p.c_2.a_2("link", "TEXT", false, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysTicket = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesTicket = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoTicket = new c.t.p.c_2("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
                final c.t.p.c_2 _existingTicket = c.t.p.c_2.a(_db, "ticket");
                if (!_infoTicket.equals(_existingTicket)) {
                    throw new IllegalStateException("Migration didn't properly handle ticket(com.evroren.recradio.data.model.tickets.Ticket).\n"
                            + " Expected:\n" + _infoTicket + "\n"
                            + " Found:\n" + _existingTicket);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsFavoriteTrack = new HashMap<String, c.t.p.c_2.a_2>(13);
                _columnsFavoriteTrack.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsFavoriteTrack.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsFavoriteTrack.put("artist", new c.t.p.c_2.a_2("artist", "TEXT", false, 0));
                _columnsFavoriteTrack.put("song", new c.t.p.c_2.a_2("song", "TEXT", false, 0));
                _columnsFavoriteTrack.put("time", new c.t.p.c_2.a_2("time", "INTEGER", true, 0));
                _columnsFavoriteTrack.put("service", new c.t.p.c_2.a_2("service", "TEXT", false, 0));
                _columnsFavoriteTrack.put("itunesUrl", new c.t.p.c_2.a_2("itunesUrl", "TEXT", false, 0));
                _columnsFavoriteTrack.put("listenUrl", new c.t.p.c_2.a_2("listenUrl", "TEXT", false, 0));
                _columnsFavoriteTrack.put("trackPrice", new c.t.p.c_2.a_2("trackPrice", "TEXT", false, 0));
                _columnsFavoriteTrack.put("image100", new c.t.p.c_2.a_2("image100", "TEXT", false, 0));
                _columnsFavoriteTrack.put("image600", new c.t.p.c_2.a_2("image600", "TEXT", false, 0));
                _columnsFavoriteTrack.put("noFav", new c.t.p.c_2.a_2("noFav", "INTEGER", true, 0));
                _columnsFavoriteTrack.put("syncStatus", new c.t.p.c_2.a_2("syncStatus", "TEXT", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysFavoriteTrack = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesFavoriteTrack = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoFavoriteTrack = new c.t.p.c_2("favoriteTrack", _columnsFavoriteTrack, _foreignKeysFavoriteTrack, _indicesFavoriteTrack);
                final c.t.p.c_2 _existingFavoriteTrack = c.t.p.c_2.a(_db, "favoriteTrack");
                if (!_infoFavoriteTrack.equals(_existingFavoriteTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle favoriteTrack(com.evroren.recradio.data.model.stationInfo.FavoriteTrack).\n"
                            + " Expected:\n" + _infoFavoriteTrack + "\n"
                            + " Found:\n" + _existingFavoriteTrack);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsFavoritePodcastTrack = new HashMap<String, c.t.p.c_2.a_2>(10);
                _columnsFavoritePodcastTrack.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsFavoritePodcastTrack.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsFavoritePodcastTrack.put("podcastId", new c.t.p.c_2.a_2("podcastId", "INTEGER", true, 0));
                _columnsFavoritePodcastTrack.put("artist", new c.t.p.c_2.a_2("artist", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("song", new c.t.p.c_2.a_2("song", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("image100", new c.t.p.c_2.a_2("image100", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("image600", new c.t.p.c_2.a_2("image600", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("link", new c.t.p.c_2.a_2("link", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("noFav", new c.t.p.c_2.a_2("noFav", "INTEGER", true, 0));
                _columnsFavoritePodcastTrack.put("syncStatus", new c.t.p.c_2.a_2("syncStatus", "TEXT", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysFavoritePodcastTrack = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesFavoritePodcastTrack = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoFavoritePodcastTrack = new c.t.p.c_2("favoritePodcastTrack", _columnsFavoritePodcastTrack, _foreignKeysFavoritePodcastTrack, _indicesFavoritePodcastTrack);
                final c.t.p.c_2 _existingFavoritePodcastTrack = c.t.p.c_2.a(_db, "favoritePodcastTrack");
                if (!_infoFavoritePodcastTrack.equals(_existingFavoritePodcastTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle favoritePodcastTrack(com.evroren.recradio.data.model.podcast.FavoritePodcastTrack).\n"
                            + " Expected:\n" + _infoFavoritePodcastTrack + "\n"
                            + " Found:\n" + _existingFavoritePodcastTrack);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsFavoriteStation = new HashMap<String, c.t.p.c_2.a_2>(3);
                _columnsFavoriteStation.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsFavoriteStation.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsFavoriteStation.put("syncStatus", new c.t.p.c_2.a_2("syncStatus", "TEXT", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysFavoriteStation = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesFavoriteStation = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoFavoriteStation = new c.t.p.c_2("favoriteStation", _columnsFavoriteStation, _foreignKeysFavoriteStation, _indicesFavoriteStation);
                final c.t.p.c_2 _existingFavoriteStation = c.t.p.c_2.a(_db, "favoriteStation");
                if (!_infoFavoriteStation.equals(_existingFavoriteStation)) {
                    throw new IllegalStateException("Migration didn't properly handle favoriteStation(com.evroren.recradio.data.model.stations.FavoriteStation).\n"
                            + " Expected:\n" + _infoFavoriteStation + "\n"
                            + " Found:\n" + _existingFavoriteStation);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsFavoritePodcast = new HashMap<String, c.t.p.c_2.a_2>(3);
                _columnsFavoritePodcast.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsFavoritePodcast.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsFavoritePodcast.put("syncStatus", new c.t.p.c_2.a_2("syncStatus", "TEXT", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysFavoritePodcast = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesFavoritePodcast = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoFavoritePodcast = new c.t.p.c_2("favoritePodcast", _columnsFavoritePodcast, _foreignKeysFavoritePodcast, _indicesFavoritePodcast);
                final c.t.p.c_2 _existingFavoritePodcast = c.t.p.c_2.a(_db, "favoritePodcast");
                if (!_infoFavoritePodcast.equals(_existingFavoritePodcast)) {
                    throw new IllegalStateException("Migration didn't properly handle favoritePodcast(com.evroren.recradio.data.model.podcast.FavoritePodcast).\n"
                            + " Expected:\n" + _infoFavoritePodcast + "\n"
                            + " Found:\n" + _existingFavoritePodcast);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsCity = new HashMap<String, c.t.p.c_2.a_2>(3);
                _columnsCity.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsCity.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsCity.put("name", new c.t.p.c_2.a_2("name", "TEXT", false, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysCity = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesCity = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoCity = new c.t.p.c_2("city", _columnsCity, _foreignKeysCity, _indicesCity);
                final c.t.p.c_2 _existingCity = c.t.p.c_2.a(_db, "city");
                if (!_infoCity.equals(_existingCity)) {
                    throw new IllegalStateException("Migration didn't properly handle city(com.evroren.recradio.data.model.cities.City).\n"
                            + " Expected:\n" + _infoCity + "\n"
                            + " Found:\n" + _existingCity);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsRecentSearch = new HashMap<String, c.t.p.c_2.a_2>(2);
                _columnsRecentSearch.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 1));
                _columnsRecentSearch.put("text", new c.t.p.c_2.a_2("text", "TEXT", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysRecentSearch = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesRecentSearch = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoRecentSearch = new c.t.p.c_2("recentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
                final c.t.p.c_2 _existingRecentSearch = c.t.p.c_2.a(_db, "recentSearch");
                if (!_infoRecentSearch.equals(_existingRecentSearch)) {
                    throw new IllegalStateException("Migration didn't properly handle recentSearch(com.evroren.recradio.data.model.recentSearch.RecentSearch).\n"
                            + " Expected:\n" + _infoRecentSearch + "\n"
                            + " Found:\n" + _existingRecentSearch);
                }
                // SkuData is the only table keyed by a TEXT column, so sku carries the key
                // position 1.
                final HashMap<String, c.t.p.c_2.a_2> _columnsSkuData = new HashMap<String, c.t.p.c_2.a_2>(6);
                _columnsSkuData.put("sku", new c.t.p.c_2.a_2("sku", "TEXT", true, 1));
                _columnsSkuData.put("description", new c.t.p.c_2.a_2("description", "TEXT", false, 0));
                _columnsSkuData.put("price", new c.t.p.c_2.a_2("price", "TEXT", false, 0));
                _columnsSkuData.put("priceCurrencyCode", new c.t.p.c_2.a_2("priceCurrencyCode", "TEXT", false, 0));
                _columnsSkuData.put("title", new c.t.p.c_2.a_2("title", "TEXT", false, 0));
                _columnsSkuData.put("type", new c.t.p.c_2.a_2("type", "TEXT", false, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysSkuData = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesSkuData = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoSkuData = new c.t.p.c_2("SkuData", _columnsSkuData, _foreignKeysSkuData, _indicesSkuData);
                final c.t.p.c_2 _existingSkuData = c.t.p.c_2.a(_db, "SkuData");
                if (!_infoSkuData.equals(_existingSkuData)) {
                    throw new IllegalStateException("Migration didn't properly handle SkuData(com.evroren.recradio.data.model.skuData.SkuData).\n"
                            + " Expected:\n" + _infoSkuData + "\n"
                            + " Found:\n" + _existingSkuData);
                }
                final HashMap<String, c.t.p.c_2.a_2> _columnsRecentlyListenedTrack = new HashMap<String, c.t.p.c_2.a_2>(12);
                _columnsRecentlyListenedTrack.put("id", new c.t.p.c_2.a_2("id", "INTEGER", true, 0));
                _columnsRecentlyListenedTrack.put("order", new c.t.p.c_2.a_2("order", "INTEGER", true, 1));
                _columnsRecentlyListenedTrack.put("artist", new c.t.p.c_2.a_2("artist", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("song", new c.t.p.c_2.a_2("song", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("time", new c.t.p.c_2.a_2("time", "INTEGER", true, 0));
                _columnsRecentlyListenedTrack.put("service", new c.t.p.c_2.a_2("service", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("itunesUrl", new c.t.p.c_2.a_2("itunesUrl", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("listenUrl", new c.t.p.c_2.a_2("listenUrl", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("trackPrice", new c.t.p.c_2.a_2("trackPrice", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("image100", new c.t.p.c_2.a_2("image100", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("image600", new c.t.p.c_2.a_2("image600", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("noFav", new c.t.p.c_2.a_2("noFav", "INTEGER", true, 0));
                final HashSet<c.t.p.c_2.b_2> _foreignKeysRecentlyListenedTrack = new HashSet<c.t.p.c_2.b_2>(0);
                final HashSet<c.t.p.c_2.d_2> _indicesRecentlyListenedTrack = new HashSet<c.t.p.c_2.d_2>(0);
                final c.t.p.c_2 _infoRecentlyListenedTrack = new c.t.p.c_2("recentlyListenedTrack", _columnsRecentlyListenedTrack, _foreignKeysRecentlyListenedTrack, _indicesRecentlyListenedTrack);
                final c.t.p.c_2 _existingRecentlyListenedTrack = c.t.p.c_2.a(_db, "recentlyListenedTrack");
                if (!_infoRecentlyListenedTrack.equals(_existingRecentlyListenedTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle recentlyListenedTrack(com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack).\n"
                            + " Expected:\n" + _infoRecentlyListenedTrack + "\n"
                            + " Found:\n" + _existingRecentlyListenedTrack);
                }
            }
        }, "4cec49a28374f7e7e7cda69243f71f66", "c23395774e36305cd6ec7d6b44e2c29e");
        // The helper is built from the configuration's context and name. A null context throws
        // IllegalArgumentException here, before any helper is created.
        final Context _context = configuration.b;
        final String _name = configuration.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The open callback goes into the helper config, so the create, open and migrate steps
        // above run when the helper first opens the file.
        final c.v.a.c_2.b_2 _sqliteConfig = new c.v.a.c_2.b_2(_context, _name, _openCallback);
        // The factory held in the configuration builds the helper that this method returns.
        final c.v.a.c_2 _helper = ((c.v.a.g.c_2) configuration.a).a(_sqliteConfig);
        return _helper;
    }

    /**
     * Builds the tracker that watches all fifteen data tables for changes.
     */
    @Override
    public c.t.g_2 createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views are declared.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the created table names exactly, including the capital S in
        // SkuData. A table missing here is not watched for changes.
        return new c.t.g_2(this, _shadowTablesMap, _viewTables, "station","stationTag","banner","podcast","newsletter","podcastTrack","ticket","favoriteTrack","favoritePodcastTrack","favoriteStation","favoritePodcast","city","recentSearch","SkuData","recentlyListenedTrack");
    }

    /**
     * Deletes every row from all fifteen data tables in one transaction, then checkpoints and may
     * vacuum the file. room_master_table is left untouched.
     */
    @Override
    public void clearAllTables() {
        // Checked first, so a call on the main thread fails before any transaction is opened.
        super.assertNotMainThread();
        // Takes the writable database from the open helper.
        final c.v.a.b_2 _db = ((c.v.a.g.b_2) super.getOpenHelper()).a();
        try {
            // Every DELETE runs inside this transaction. If one throws, setTransactionSuccessful
            // is skipped and endTransaction rolls all of them back, so no table is left
            // half-cleared.
            super.beginTransaction();
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `station`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `stationTag`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `banner`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `podcast`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `newsletter`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `podcastTrack`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `ticket`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `favoriteTrack`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `favoritePodcastTrack`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `favoriteStation`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `favoritePodcast`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `city`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `recentSearch`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `SkuData`");
            ((c.v.a.g.a_2) _db).a.execSQL("DELETE FROM `recentlyListenedTrack`");
            // Reached only after all fifteen DELETEs succeed. DELETE FROM does not reset
            // AUTOINCREMENT counters, so a table whose last `order` was 57 gives 58 to its next
            // row.
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, even when a DELETE throws. The
            // checkpoint and the vacuum below run after a rollback too.
            super.endTransaction();
            final c.v.a.g.a_2 _frameworkDb = (c.v.a.g.a_2) _db;
            // A full WAL checkpoint writes the log back into the main database file. The returned
            // cursor is closed at once so it does not stay open.
            _frameworkDb.a("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to release the pages freed by the deletes. It runs only
            // when b() returns false, and it is placed after endTransaction because SQLite rejects
            // VACUUM inside an open transaction.
            if (!_frameworkDb.b()) {
                _frameworkDb.a.execSQL("VACUUM");
            }
        }
    }
}
