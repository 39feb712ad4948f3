/*
 * Backs a Room database of fifteen app tables on SQLite. The accessors lazily build and cache one
 * DAO instance each, handing each implementation this database. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the schema at version 1.
 * createInvalidationTracker names the same fifteen tables for change observation, and
 * clearAllTables empties them in one transaction. Table names and columns repeat across the
 * create, drop, validate, tracker and clear code, and the identity hash appears twice; these must
 * change together, or opening, migrating or observing breaks.
 */
package com.evroren.recradio.data.source.implementation.room.room.database;

import app.data.dao.CityDao;
import app.data.dao.CityDaoImpl;
import app.data.dao.FavoritePodcastDao;
import app.data.dao.FavoritePodcastDaoImpl;
import app.data.dao.FavoritePodcastTrackDao;
import app.data.dao.FavoritePodcastTrackDaoImpl;
import app.data.dao.PlaybackDao;
import app.data.dao.FavoriteStationDaoImpl;
import app.data.dao.FavoriteTrackDao;
import app.data.dao.FavoriteTrackDaoImpl;
import app.data.dao.PodcastDao;
import app.data.dao.PodcastDaoImpl;
import app.data.dao.EntityDao;
import app.data.dao.PodcastTrackDaoImpl;
import app.data.dao.RecentlyListenedTrackDao;
import app.data.dao.RecentlyListenedTrackDaoImpl;
import app.data.dao.SkuDataDao;
import app.data.dao.SkuDataDaoImpl;
import app.data.dao.DaoMarker;
import app.data.dao.StationDaoImpl;
import app.data.dao.StationTagDao;
import app.data.dao.StationTagDaoImpl;
import app.data.dao.TicketDao;
import app.data.dao.TicketDaoImpl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Accessors fill each DAO field the first time it is requested and return that same object on
 * later calls, so callers share one DAO per database instance.
 */
public final class RadioRoomDatabase_Impl extends RadioRoomDatabase {
    /**
     * Cache for stationDao(). It is volatile so that a thread taking the unlocked fast path sees
     * the object only after its construction under the lock has finished, never a partly built
     * one; every field below is volatile for the same reason.
     */
    public volatile DaoMarker _stationDao;

    public volatile StationTagDao _stationTagDao;

    public volatile PodcastDao _podcastDao;

    /**
     * Cache for podcastTrackDao(); it is declared as EntityDao, the type that accessor returns,
     * and is filled with a PodcastTrackDaoImpl.
     */
    public volatile EntityDao _podcastTrackDao;

    public volatile TicketDao _ticketDao;

    public volatile FavoriteTrackDao _favoriteTrackDao;

    public volatile FavoritePodcastTrackDao _favoritePodcastTrackDao;

    /**
     * Cache for favoriteStationDao(); it is declared as PlaybackDao, the type that accessor
     * returns, and is filled with a FavoriteStationDaoImpl.
     */
    public volatile PlaybackDao _favoriteStationDao;

    public volatile FavoritePodcastDao _favoritePodcastDao;

    public volatile CityDao _cityDao;

    public volatile SkuDataDao _skuDataDao;

    public volatile RecentlyListenedTrackDao _recentlyListenedTrackDao;
    
    /**
     * Returns the single CityDaoImpl for this database, creating it on first use with
     * double-checked locking. Every accessor below follows the same steps and differs only in its
     * field and implementation class.
     */
    @Override
    public CityDao cityDao() {
        // Fast path: once the field is set, callers return it without taking the lock.
        if (_cityDao != null) {
            return _cityDao;
        } else {
            // The lock is this database object, shared by all twelve accessors, so first-time
            // creation of two different DAOs on two threads happens one after the other.
            synchronized(this) {
                // Checked again inside the lock because another thread may have created the DAO
                // between the unlocked check and entering this block. Without it, a second
                // instance would overwrite the first, and callers could end up holding different
                // objects.
                if(_cityDao == null) {
                    _cityDao = new CityDaoImpl(this);
                }
                // The field is read while the lock is still held, so this returns the instance
                // just published or the one another thread stored first.
                return _cityDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as cityDao(), caching a FavoritePodcastDaoImpl in
     * _favoritePodcastDao.
     */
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

    /**
     * Same lazy pattern, caching a FavoritePodcastTrackDaoImpl; later calls return the stored
     * instance without locking.
     */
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

    /**
     * Same lazy pattern; it returns the PlaybackDao-typed field, built on first use as a
     * FavoriteStationDaoImpl.
     */
    @Override
    public PlaybackDao favoriteStationDao() {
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

    /**
     * Same lazy pattern, caching a FavoriteTrackDaoImpl in _favoriteTrackDao.
     */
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

    /**
     * Same lazy pattern, caching a PodcastDaoImpl in _podcastDao.
     */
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

    /**
     * Same lazy pattern; it returns the EntityDao-typed field, built on first use as a
     * PodcastTrackDaoImpl.
     */
    @Override
    public EntityDao podcastTrackDao() {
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

    /**
     * Same lazy pattern, caching a RecentlyListenedTrackDaoImpl in _recentlyListenedTrackDao.
     */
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

    /**
     * Same lazy pattern, caching a SkuDataDaoImpl in _skuDataDao.
     */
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
     * Same lazy pattern; it returns the DaoMarker-typed field, built on first use as a
     * StationDaoImpl.
     */
    @Override
    public DaoMarker stationDao() {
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

    /**
     * Same lazy pattern, caching a StationTagDaoImpl in _stationTagDao.
     */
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

    /**
     * Same lazy pattern, caching a TicketDaoImpl in _ticketDao.
     */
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
     * Builds the open helper Room uses for every connection. A RoomOpenHelper wraps the delegate
     * below, so opening the file creates, upgrades or checks the schema before any DAO query runs.
     * The helper is only constructed here; the file itself is opened later, on the first request
     * for a readable or writable database.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version Room compares with the file's stored version to
        // choose between creating, migrating or simply opening. When an existing file is opened,
        // Room accepts a stored identity hash equal to either trailing string and throws
        // otherwise. Changing any table below without a matching hash change therefore makes
        // existing files fail to open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Backticks quote every identifier because order is an SQL keyword; without them
                // this statement fails. In this and most tables the autoincrement key is order,
                // while id is an ordinary NOT NULL column with no unique constraint. Two rows with
                // id 7 can therefore coexist, receiving order 1 and order 2 in insertion order.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prefix` TEXT NOT NULL, `title` TEXT, `shortTitle` TEXT, `phone` TEXT, `iconGray` TEXT, `iconFillColored` TEXT, `iconFillWhite` TEXT, `isNew` INTEGER NOT NULL, `stream64` TEXT, `stream128` TEXT, `stream320` TEXT, `station_tags` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stationTag` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                // Here id itself is the autoincrement key, as in newsletter, ticket and
                // recentSearch, so unlike the order-keyed tables two rows cannot share an id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `link` TEXT, `text` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `coverHorizontal` TEXT, `coverVertical` TEXT)");
                // createdAt is a NOT NULL integer, so every newsletter row must be written with a
                // value for it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `newsletter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `picture` TEXT, `link` TEXT, `createdAt` INTEGER NOT NULL)");
                // podcastId is NOT NULL but has no foreign key to podcast. A track row can name a
                // podcast id with no matching podcast row, and deleting a podcast leaves its
                // tracks in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `podcastTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` INTEGER NOT NULL, `artist` TEXT, `song` TEXT, `image100` TEXT, `image600` TEXT, `link` TEXT, `noFav` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `city` TEXT, `button` TEXT, `button_link` TEXT, `date` TEXT, `month` TEXT, `image` TEXT, `link` TEXT)");
                // syncStatus is TEXT NOT NULL here and in favoritePodcastTrack, favoriteStation
                // and favoritePodcast, so every favorite row must carry a status value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT, `song` TEXT, `time` INTEGER NOT NULL, `service` TEXT, `itunesUrl` TEXT, `listenUrl` TEXT, `trackPrice` TEXT, `image100` TEXT, `image600` TEXT, `noFav` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favoritePodcastTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` INTEGER NOT NULL, `artist` TEXT, `song` TEXT, `image100` TEXT, `image600` TEXT, `link` TEXT, `noFav` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                // favoriteStation and favoritePodcast hold only the referenced id, the
                // insertion-ordered key and the status; descriptive columns such as titles and
                // covers live in station and podcast, with no foreign key linking them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteStation` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favoritePodcast` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recentSearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL)");
                // SkuData is keyed by the sku text itself, so at most one row exists per sku
                // value, and a second insert of the same sku conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SkuData` (`sku` TEXT NOT NULL, `description` TEXT, `price` TEXT, `priceCurrencyCode` TEXT, `title` TEXT, `type` TEXT, PRIMARY KEY(`sku`))");
                // The same columns as favoriteTrack except syncStatus.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recentlyListenedTrack` (`id` INTEGER NOT NULL, `order` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT, `song` TEXT, `time` INTEGER NOT NULL, `service` TEXT, `itunesUrl` TEXT, `listenUrl` TEXT, `trackPrice` TEXT, `image100` TEXT, `image600` TEXT, `noFav` INTEGER NOT NULL)");
                // Room's bookkeeping table. It is absent from dropAllTables, the tracker list and
                // clearAllTables, so the stored hash survives all three.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row under id 42, even if this runs again.
                // The hash must equal the first trailing string passed to RoomOpenHelper above.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cec49a28374f7e7e7cda69243f71f66')");
            }

            // Drops the fifteen app tables for Room's destructive fallback, after which
            // createAllTables runs again to rebuild them empty. IF EXISTS lets this succeed even
            // when some tables were never created.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `station`");
                _db.execSQL("DROP TABLE IF EXISTS `stationTag`");
                _db.execSQL("DROP TABLE IF EXISTS `banner`");
                _db.execSQL("DROP TABLE IF EXISTS `podcast`");
                _db.execSQL("DROP TABLE IF EXISTS `newsletter`");
                _db.execSQL("DROP TABLE IF EXISTS `podcastTrack`");
                _db.execSQL("DROP TABLE IF EXISTS `ticket`");
                _db.execSQL("DROP TABLE IF EXISTS `favoriteTrack`");
                _db.execSQL("DROP TABLE IF EXISTS `favoritePodcastTrack`");
                _db.execSQL("DROP TABLE IF EXISTS `favoriteStation`");
                _db.execSQL("DROP TABLE IF EXISTS `favoritePodcast`");
                _db.execSQL("DROP TABLE IF EXISTS `city`");
                _db.execSQL("DROP TABLE IF EXISTS `recentSearch`");
                _db.execSQL("DROP TABLE IF EXISTS `SkuData`");
                _db.execSQL("DROP TABLE IF EXISTS `recentlyListenedTrack`");
            }

            // Runs each registered callback's onCreate after the tables are first created. A null
            // mCallbacks is skipped.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    // The list size is read once before looping, and callbacks run in list order.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time a connection opens, after Room has checked the identity hash.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored before the invalidation tracker is initialised on this
                // connection and before callbacks run. Any query a callback issues therefore
                // already goes through a ready tracker and can notify observers.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called before Room runs migration steps. It drops Room's FTS content-sync triggers
            // so that migrations can alter tables without those triggers firing; createAllTables
            // defines no such triggers.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is restored after migration, since the tracker here records no FTS shadow
            // tables or views whose triggers would need recreating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called after migrations to confirm that the migrated file matches this schema
            // exactly. For each table it builds the expected TableInfo and reads the actual one
            // from the file with TableInfo.read. At the first mismatch it throws
            // IllegalStateException with both descriptions; tables are checked in createAllTables
            // order.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 14 matches the fourteen station columns put below. Each Column gives
                // the name, declared type, whether it is NOT NULL, and its position in the primary
                // key, where 0 means not part of the key.
                final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(14);
                _columnsStation.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                // order is primary-key position 1, while id is NOT NULL at position 0, mirroring
                // the CREATE statement. A migration that made id the key instead would fail the
                // comparison.
                _columnsStation.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsStation.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0));
                _columnsStation.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsStation.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", false, 0));
                _columnsStation.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                _columnsStation.put("iconGray", new TableInfo.Column("iconGray", "TEXT", false, 0));
                _columnsStation.put("iconFillColored", new TableInfo.Column("iconFillColored", "TEXT", false, 0));
                _columnsStation.put("iconFillWhite", new TableInfo.Column("iconFillWhite", "TEXT", false, 0));
                _columnsStation.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
                _columnsStation.put("stream64", new TableInfo.Column("stream64", "TEXT", false, 0));
                _columnsStation.put("stream128", new TableInfo.Column("stream128", "TEXT", false, 0));
                _columnsStation.put("stream320", new TableInfo.Column("stream320", "TEXT", false, 0));
                _columnsStation.put("station_tags", new TableInfo.Column("station_tags", "TEXT", false, 0));
                // No foreign keys or indices are expected. TableInfo.read also reads these from
                // the file, so an extra index left behind by a migration makes the two sides
                // unequal.
                final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStation = new TableInfo("station", _columnsStation, _foreignKeysStation, _indicesStation);
                // A table the migration never created reads back with no columns, so it fails the
                // check below as well.
                final TableInfo _existingStation = TableInfo.read(_db, "station");
                // The comparison covers table name, columns, foreign keys and indices. The
                // exception ends the open attempt, so no DAO can run against a schema that does
                // not match.
                if (!_infoStation.equals(_existingStation)) {
                    throw new IllegalStateException("Migration didn't properly handle station(com.evroren.recradio.data.model.stations.Station).\n"
                            + " Expected:\n" + _infoStation + "\n"
                            + " Found:\n" + _existingStation);
                }
                final HashMap<String, TableInfo.Column> _columnsStationTag = new HashMap<String, TableInfo.Column>(3);
                _columnsStationTag.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsStationTag.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsStationTag.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStationTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStationTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStationTag = new TableInfo("stationTag", _columnsStationTag, _foreignKeysStationTag, _indicesStationTag);
                final TableInfo _existingStationTag = TableInfo.read(_db, "stationTag");
                if (!_infoStationTag.equals(_existingStationTag)) {
                    throw new IllegalStateException("Migration didn't properly handle stationTag(com.evroren.recradio.data.model.stations.StationTag).\n"
                            + " Expected:\n" + _infoStationTag + "\n"
                            + " Found:\n" + _existingStationTag);
                }
                final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(4);
                // For banner the id column is key position 1, matching its INTEGER PRIMARY KEY
                // AUTOINCREMENT declaration; newsletter, ticket and recentSearch follow the same
                // shape.
                _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBanner.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsBanner.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsBanner.put("text", new TableInfo.Column("text", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
                final TableInfo _existingBanner = TableInfo.read(_db, "banner");
                if (!_infoBanner.equals(_existingBanner)) {
                    throw new IllegalStateException("Migration didn't properly handle banner(com.evroren.recradio.data.model.banners.Banner).\n"
                            + " Expected:\n" + _infoBanner + "\n"
                            + " Found:\n" + _existingBanner);
                }
                final HashMap<String, TableInfo.Column> _columnsPodcast = new HashMap<String, TableInfo.Column>(5);
                _columnsPodcast.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsPodcast.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsPodcast.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsPodcast.put("coverHorizontal", new TableInfo.Column("coverHorizontal", "TEXT", false, 0));
                _columnsPodcast.put("coverVertical", new TableInfo.Column("coverVertical", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPodcast = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPodcast = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPodcast = new TableInfo("podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast);
                final TableInfo _existingPodcast = TableInfo.read(_db, "podcast");
                if (!_infoPodcast.equals(_existingPodcast)) {
                    throw new IllegalStateException("Migration didn't properly handle podcast(com.evroren.recradio.data.model.podcasts.Podcast).\n"
                            + " Expected:\n" + _infoPodcast + "\n"
                            + " Found:\n" + _existingPodcast);
                }
                final HashMap<String, TableInfo.Column> _columnsNewsletter = new HashMap<String, TableInfo.Column>(5);
                _columnsNewsletter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsNewsletter.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNewsletter.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
                _columnsNewsletter.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                // createdAt is expected to be NOT NULL, so a migration that added it as a nullable
                // column fails here.
                _columnsNewsletter.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsletter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsletter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsletter = new TableInfo("newsletter", _columnsNewsletter, _foreignKeysNewsletter, _indicesNewsletter);
                final TableInfo _existingNewsletter = TableInfo.read(_db, "newsletter");
                if (!_infoNewsletter.equals(_existingNewsletter)) {
                    throw new IllegalStateException("Migration didn't properly handle newsletter(com.evroren.recradio.data.model.newsletters.Newsletter).\n"
                            + " Expected:\n" + _infoNewsletter + "\n"
                            + " Found:\n" + _existingNewsletter);
                }
                final HashMap<String, TableInfo.Column> _columnsPodcastTrack = new HashMap<String, TableInfo.Column>(9);
                _columnsPodcastTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsPodcastTrack.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                // podcastId must be NOT NULL in the migrated table, just as createAllTables
                // declares it.
                _columnsPodcastTrack.put("podcastId", new TableInfo.Column("podcastId", "INTEGER", true, 0));
                _columnsPodcastTrack.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                _columnsPodcastTrack.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                _columnsPodcastTrack.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                _columnsPodcastTrack.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                _columnsPodcastTrack.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsPodcastTrack.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPodcastTrack = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPodcastTrack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPodcastTrack = new TableInfo("podcastTrack", _columnsPodcastTrack, _foreignKeysPodcastTrack, _indicesPodcastTrack);
                final TableInfo _existingPodcastTrack = TableInfo.read(_db, "podcastTrack");
                if (!_infoPodcastTrack.equals(_existingPodcastTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle podcastTrack(com.evroren.recradio.data.model.podcast.PodcastTrack).\n"
                            + " Expected:\n" + _infoPodcastTrack + "\n"
                            + " Found:\n" + _existingPodcastTrack);
                }
                final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(9);
                _columnsTicket.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTicket.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTicket.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsTicket.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                _columnsTicket.put("button_link", new TableInfo.Column("button_link", "TEXT", false, 0));
                // date and month are expected as nullable TEXT, matching the CREATE statement
                // rather than an integer type.
                _columnsTicket.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsTicket.put("month", new TableInfo.Column("month", "TEXT", false, 0));
                _columnsTicket.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsTicket.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicket = new TableInfo("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
                final TableInfo _existingTicket = TableInfo.read(_db, "ticket");
                if (!_infoTicket.equals(_existingTicket)) {
                    throw new IllegalStateException("Migration didn't properly handle ticket(com.evroren.recradio.data.model.tickets.Ticket).\n"
                            + " Expected:\n" + _infoTicket + "\n"
                            + " Found:\n" + _existingTicket);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoriteTrack = new HashMap<String, TableInfo.Column>(13);
                _columnsFavoriteTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsFavoriteTrack.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsFavoriteTrack.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                _columnsFavoriteTrack.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                _columnsFavoriteTrack.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsFavoriteTrack.put("service", new TableInfo.Column("service", "TEXT", false, 0));
                _columnsFavoriteTrack.put("itunesUrl", new TableInfo.Column("itunesUrl", "TEXT", false, 0));
                _columnsFavoriteTrack.put("listenUrl", new TableInfo.Column("listenUrl", "TEXT", false, 0));
                _columnsFavoriteTrack.put("trackPrice", new TableInfo.Column("trackPrice", "TEXT", false, 0));
                _columnsFavoriteTrack.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                _columnsFavoriteTrack.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                _columnsFavoriteTrack.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                // syncStatus must be NOT NULL; a migration that added it as a nullable column
                // would fail this check.
                _columnsFavoriteTrack.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteTrack = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteTrack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteTrack = new TableInfo("favoriteTrack", _columnsFavoriteTrack, _foreignKeysFavoriteTrack, _indicesFavoriteTrack);
                final TableInfo _existingFavoriteTrack = TableInfo.read(_db, "favoriteTrack");
                if (!_infoFavoriteTrack.equals(_existingFavoriteTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle favoriteTrack(com.evroren.recradio.data.model.stationInfo.FavoriteTrack).\n"
                            + " Expected:\n" + _infoFavoriteTrack + "\n"
                            + " Found:\n" + _existingFavoriteTrack);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoritePodcastTrack = new HashMap<String, TableInfo.Column>(10);
                _columnsFavoritePodcastTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsFavoritePodcastTrack.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsFavoritePodcastTrack.put("podcastId", new TableInfo.Column("podcastId", "INTEGER", true, 0));
                _columnsFavoritePodcastTrack.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsFavoritePodcastTrack.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                _columnsFavoritePodcastTrack.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritePodcastTrack = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoritePodcastTrack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoritePodcastTrack = new TableInfo("favoritePodcastTrack", _columnsFavoritePodcastTrack, _foreignKeysFavoritePodcastTrack, _indicesFavoritePodcastTrack);
                final TableInfo _existingFavoritePodcastTrack = TableInfo.read(_db, "favoritePodcastTrack");
                if (!_infoFavoritePodcastTrack.equals(_existingFavoritePodcastTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle favoritePodcastTrack(com.evroren.recradio.data.model.podcast.FavoritePodcastTrack).\n"
                            + " Expected:\n" + _infoFavoritePodcastTrack + "\n"
                            + " Found:\n" + _existingFavoritePodcastTrack);
                }
                // Capacity 3 covers the three columns id, order and syncStatus; favoritePodcast
                // below has the same shape.
                final HashMap<String, TableInfo.Column> _columnsFavoriteStation = new HashMap<String, TableInfo.Column>(3);
                _columnsFavoriteStation.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsFavoriteStation.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsFavoriteStation.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteStation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteStation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteStation = new TableInfo("favoriteStation", _columnsFavoriteStation, _foreignKeysFavoriteStation, _indicesFavoriteStation);
                final TableInfo _existingFavoriteStation = TableInfo.read(_db, "favoriteStation");
                if (!_infoFavoriteStation.equals(_existingFavoriteStation)) {
                    throw new IllegalStateException("Migration didn't properly handle favoriteStation(com.evroren.recradio.data.model.stations.FavoriteStation).\n"
                            + " Expected:\n" + _infoFavoriteStation + "\n"
                            + " Found:\n" + _existingFavoriteStation);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoritePodcast = new HashMap<String, TableInfo.Column>(3);
                _columnsFavoritePodcast.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsFavoritePodcast.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsFavoritePodcast.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritePodcast = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoritePodcast = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoritePodcast = new TableInfo("favoritePodcast", _columnsFavoritePodcast, _foreignKeysFavoritePodcast, _indicesFavoritePodcast);
                final TableInfo _existingFavoritePodcast = TableInfo.read(_db, "favoritePodcast");
                if (!_infoFavoritePodcast.equals(_existingFavoritePodcast)) {
                    throw new IllegalStateException("Migration didn't properly handle favoritePodcast(com.evroren.recradio.data.model.podcast.FavoritePodcast).\n"
                            + " Expected:\n" + _infoFavoritePodcast + "\n"
                            + " Found:\n" + _existingFavoritePodcast);
                }
                final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(3);
                _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsCity.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
                final TableInfo _existingCity = TableInfo.read(_db, "city");
                if (!_infoCity.equals(_existingCity)) {
                    throw new IllegalStateException("Migration didn't properly handle city(com.evroren.recradio.data.model.cities.City).\n"
                            + " Expected:\n" + _infoCity + "\n"
                            + " Found:\n" + _existingCity);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(2);
                _columnsRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                // text is NOT NULL and id is the key at position 1, matching the recentSearch
                // CREATE statement.
                _columnsRecentSearch.put("text", new TableInfo.Column("text", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentSearch = new TableInfo("recentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
                final TableInfo _existingRecentSearch = TableInfo.read(_db, "recentSearch");
                if (!_infoRecentSearch.equals(_existingRecentSearch)) {
                    throw new IllegalStateException("Migration didn't properly handle recentSearch(com.evroren.recradio.data.model.recentSearch.RecentSearch).\n"
                            + " Expected:\n" + _infoRecentSearch + "\n"
                            + " Found:\n" + _existingRecentSearch);
                }
                final HashMap<String, TableInfo.Column> _columnsSkuData = new HashMap<String, TableInfo.Column>(6);
                // sku is key position 1 and NOT NULL; it is the only table here keyed by a TEXT
                // column.
                _columnsSkuData.put("sku", new TableInfo.Column("sku", "TEXT", true, 1));
                _columnsSkuData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsSkuData.put("price", new TableInfo.Column("price", "TEXT", false, 0));
                _columnsSkuData.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", false, 0));
                _columnsSkuData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsSkuData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSkuData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSkuData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSkuData = new TableInfo("SkuData", _columnsSkuData, _foreignKeysSkuData, _indicesSkuData);
                final TableInfo _existingSkuData = TableInfo.read(_db, "SkuData");
                if (!_infoSkuData.equals(_existingSkuData)) {
                    throw new IllegalStateException("Migration didn't properly handle SkuData(com.evroren.recradio.data.model.skuData.SkuData).\n"
                            + " Expected:\n" + _infoSkuData + "\n"
                            + " Found:\n" + _existingSkuData);
                }
                // Twelve columns: the favoriteTrack set without syncStatus.
                final HashMap<String, TableInfo.Column> _columnsRecentlyListenedTrack = new HashMap<String, TableInfo.Column>(12);
                _columnsRecentlyListenedTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsRecentlyListenedTrack.put("order", new TableInfo.Column("order", "INTEGER", true, 1));
                _columnsRecentlyListenedTrack.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("song", new TableInfo.Column("song", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsRecentlyListenedTrack.put("service", new TableInfo.Column("service", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("itunesUrl", new TableInfo.Column("itunesUrl", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("listenUrl", new TableInfo.Column("listenUrl", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("trackPrice", new TableInfo.Column("trackPrice", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("image100", new TableInfo.Column("image100", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("image600", new TableInfo.Column("image600", "TEXT", false, 0));
                _columnsRecentlyListenedTrack.put("noFav", new TableInfo.Column("noFav", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyListenedTrack = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentlyListenedTrack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentlyListenedTrack = new TableInfo("recentlyListenedTrack", _columnsRecentlyListenedTrack, _foreignKeysRecentlyListenedTrack, _indicesRecentlyListenedTrack);
                // This is the last table checked. If it matches, the method returns normally and
                // Room continues with onPostMigrate.
                final TableInfo _existingRecentlyListenedTrack = TableInfo.read(_db, "recentlyListenedTrack");
                if (!_infoRecentlyListenedTrack.equals(_existingRecentlyListenedTrack)) {
                    throw new IllegalStateException("Migration didn't properly handle recentlyListenedTrack(com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack).\n"
                            + " Expected:\n" + _infoRecentlyListenedTrack + "\n"
                            + " Found:\n" + _existingRecentlyListenedTrack);
                }
            }
        }, "4cec49a28374f7e7e7cda69243f71f66", "c23395774e36305cd6ec7d6b44e2c29e");
        // configuration supplies the context, the file name and the helper factory used below.
        final Context _context = configuration.context;
        // With the framework helper factory, a null name yields an in-memory database instead of a
        // file.
        final String _name = configuration.name;
        // The context is required to build the SQLite configuration, so a null one fails here
        // before any helper exists.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is registered as the SQLite callback, so create, upgrade and open
        // events for this file are routed through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory from the configuration builds the concrete helper, which is returned
        // unopened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists every app table the tracker watches, so that writes to them notify observers; a table
     * left out here would change without any observer learning of it. Both maps are empty because
     * there are no FTS shadow tables or views.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The fifteen names here match createAllTables, dropAllTables and clearAllTables;
        // room_master_table is not observed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "station","stationTag","banner","podcast","newsletter","podcastTrack","ticket","favoriteTrack","favoritePodcastTrack","favoriteStation","favoritePodcast","city","recentSearch","SkuData","recentlyListenedTrack");
    }

    /**
     * Empties every app table while leaving the schema, room_master_table and the AUTOINCREMENT
     * counters in place. The next insert into a cleared order-keyed table continues from the old
     * highest value, so if favoriteTrack had reached order 5, its next row receives order 6.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless Room was configured to allow it, so the
        // deletes and VACUUM must be started from another thread.
        super.assertNotMainThread();
        // Getting the writable database opens the file if needed, which first runs the create or
        // migration path set up in createOpenHelper.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Using super's transaction methods rather than _db's lets Room sync the invalidation
            // tracker on begin and refresh it after the outermost end, so observers of these
            // tables learn of the clear.
            super.beginTransaction();
            // The deletes run in createAllTables order inside one transaction, so if any of them
            // throws, none takes effect.
            _db.execSQL("DELETE FROM `station`");
            _db.execSQL("DELETE FROM `stationTag`");
            _db.execSQL("DELETE FROM `banner`");
            _db.execSQL("DELETE FROM `podcast`");
            _db.execSQL("DELETE FROM `newsletter`");
            _db.execSQL("DELETE FROM `podcastTrack`");
            _db.execSQL("DELETE FROM `ticket`");
            _db.execSQL("DELETE FROM `favoriteTrack`");
            _db.execSQL("DELETE FROM `favoritePodcastTrack`");
            _db.execSQL("DELETE FROM `favoriteStation`");
            _db.execSQL("DELETE FROM `favoritePodcast`");
            _db.execSQL("DELETE FROM `city`");
            _db.execSQL("DELETE FROM `recentSearch`");
            _db.execSQL("DELETE FROM `SkuData`");
            _db.execSQL("DELETE FROM `recentlyListenedTrack`");
            // Reached only when all fifteen deletes succeed; otherwise endTransaction rolls them
            // all back.
            super.setTransactionSuccessful();
        } finally {
            // This sits in finally, so the transaction is closed and the cleanup below runs
            // whether or not the deletes succeeded.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead-log pages into the main file. The cursor is
            // closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to release the pages freed by the deletes. It runs only
            // when no transaction is open, and it is placed after endTransaction because SQLite rejects
            // VACUUM inside an open transaction.
            if (!_db.inTransaction()) {
                // If clearAllTables ran inside a caller's transaction, endTransaction closed only
                // the inner level and the outer one is still open, so this VACUUM is skipped.
                _db.execSQL("VACUUM");
            }
        }
    }
}
