/*
 * Uploads favorites from the old local database through OldFavoritesMigrationRepository, keeping
 * tracks and shows in separate queues. syncFavorites fills each queue from FavoritesDatabase and
 * starts a chain that sends 50 entries at a time. Each batch is subscribed on the io scheduler and
 * its result is handled on the main thread, where a success sends the next batch. When a queue
 * runs empty, its lock release is posted to handler and dropTableIfIdle deletes the favorites
 * table once both queues are empty and both locks can be taken.
 */
package app.favorite.sync;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import app.data.remote.OldFavoritesMigrationRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class FavoritesSync {
  /**
   * setTrackLock and setShowLock take and release these locks on the handler's thread;
   * dropTableIfIdle uses tryLock, so it never waits for them.
   */
  public static final Lock trackLock = new ReentrantLock();
  public static final Lock showLock = new ReentrantLock();
  /**
   * Static queues shared by the sync chains. syncFavorites clears and refills them, and each batch
   * step removes the entries it sends.
   */
  public static final List<FavoriteEntry> trackQueue = new ArrayList<FavoriteEntry>();
  public static final List<FavoriteEntry> showQueue = new ArrayList<FavoriteEntry>();
  /**
   * Built with new Handler(), so it binds to the looper of the thread that first loads this class.
   */
  public static Handler handler = new Handler();

  // This is a stub method! It does nothing!
  public static void reset() throws Exception {
  }

  /**
   * Both chains start here without waiting for each other, because each sync only subscribes and
   * returns.
   */
  public static void syncFavorites(FavoritesDatabase database, Context context) throws Exception {
    trackQueue.clear();
    List<FavoriteEntry> tracks = database.getFavorites("track");
    trackQueue.addAll(tracks);
    FavoritesSync.syncTracks(context);
    showQueue.clear();
    List<FavoriteEntry> shows = database.getFavorites("show");
    showQueue.addAll(shows);
    FavoritesSync.syncShows(context);
  }

  public static void dropTableIfIdle(Context context) {
    // ReentrantLock.tryLock succeeds at once when the lock is free or already held by the current
    // thread, and otherwise returns false.
    boolean track = trackLock.tryLock();
    if (track && showLock.tryLock()) {
      int trackCount = trackQueue.size();
      if (trackCount == 0) {
        int showCount = showQueue.size();
        // The table is dropped only when both queues are empty; with entries left, it is kept.
        if (showCount == 0) {
          FavoritesDatabase favoritesDatabase = new FavoritesDatabase(context);
          SQLiteDatabase db = favoritesDatabase.getWritableDatabase();
          db.execSQL("DROP TABLE IF EXISTS favorites");
          favoritesDatabase.close();
        }
      }
      showLock.unlock();
    }
    // Whatever was obtained here is released here, also when the table stays.
    if (track) {
      trackLock.unlock();
    }
  }

  public static void setShowLock(boolean flag) {
    Handler handler = FavoritesSync.handler;
    // Locking and unlocking both run on the handler's thread, because a ReentrantLock can be
    // unlocked only by the thread that holds it.
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (flag) {
          FavoritesSync.showLock.lock();
        } else {
          FavoritesSync.showLock.unlock();
        }
      }
    });
  }

  public static void setTrackLock(boolean flag) {
    Handler handler = FavoritesSync.handler;
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (flag) {
          FavoritesSync.trackLock.lock();
        } else {
          FavoritesSync.trackLock.unlock();
        }
      }
    });
  }

  public static boolean isTablePresent(Context context) {
    FavoritesDatabase favoritesDatabase = new FavoritesDatabase(context);
    return favoritesDatabase.tableExists();
  }

  // Sends queued shows in batches of 50; each successful batch triggers the next one.
  public static void syncShows(Context context) {
    if (showQueue.size() > 0) {
      List<FavoriteEntry> list;
      ArrayList<FavoriteEntry> batch;
      // With 120 entries, the first 50 are copied into batch and clearing the subList view removes
      // them from showQueue, leaving 70. Later successes send 50 more, then the last 20.
      if (showQueue.size() > 50) {
        list = showQueue.subList(0, 50);
        batch = new ArrayList<>(list);
      } else {
        batch = new ArrayList<>(showQueue);
        list = showQueue;
      }
      list.clear();
      // On failure, the lock is released and the chain stops with the remaining entries still
      // queued; only a success continues the chain.
      OldFavoritesMigrationRepository.getInstance().migratePodcastTracks2(batch).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShowSyncSuccess(context), e -> {
        setShowLock(false);
        Timber.e(e);
      });
    } else {
      // An empty queue ends the chain: the lock is released and the table is dropped if both
      // queues are idle.
      setShowLock(false);
      FavoritesSync.dropTableIfIdle(context);
    }
  }

  // Sends queued tracks in batches of 50; each successful batch triggers the next one.
  public static void syncTracks(Context context) {
    if (trackQueue.size() > 0) {
      List<FavoriteEntry> list;
      ArrayList<FavoriteEntry> batch;
      // Batching matches syncShows, so 130 tracks go out as 50, 50 and 30.
      if (trackQueue.size() > 50) {
        list = trackQueue.subList(0, 50);
        batch = new ArrayList<>(list);
      } else {
        batch = new ArrayList<>(trackQueue);
        list = trackQueue;
      }
      list.clear();
      OldFavoritesMigrationRepository.getInstance().migrateTracks2(batch).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrackSyncSuccess(context), e -> {
        setTrackLock(false);
        Timber.e(e);
      });
    } else {
      setTrackLock(false);
      FavoritesSync.dropTableIfIdle(context);
    }
  }
}
