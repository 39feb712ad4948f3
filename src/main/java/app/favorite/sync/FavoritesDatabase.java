package app.favorite.sync;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * SQLite helper for the "RadioRecord" database at schema version 6. Creating or upgrading drops
 * the other listed tables and makes sure favorites exists. An upgrade from version 4 also rebuilds
 * favorites with new column names. FavoritesSync uses tableExists to look for the table and
 * getFavorites to read the rows of one content_type as FavoriteEntry objects.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {
  public FavoritesDatabase(Context context) {
    super(context, "RadioRecord", null, 6);
  }

  public void onCreate(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS subscribe");
    db.execSQL("DROP TABLE IF EXISTS downloaded");
    db.execSQL("DROP TABLE IF EXISTS stations");
    db.execSQL("DROP TABLE IF EXISTS banners");
    db.execSQL("DROP TABLE IF EXISTS tickets");
    db.execSQL("CREATE TABLE IF NOT EXISTS favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
  }

  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only a version-4 database is migrated. Any other older version goes straight to onCreate,
    // where IF NOT EXISTS leaves an existing favorites table as it is.
    if (oldVersion == 4) {
      db.execSQL("DROP TABLE IF EXISTS stations");
      db.execSQL("BEGIN TRANSACTION;");
      // The old table is renamed and copied column by column: title to song, artist to title, url
      // to link, cover_url to image600, entity to content_type and description to playlist.
      db.execSQL("ALTER TABLE favorites RENAME TO _favorites_old;");
      db.execSQL("CREATE TABLE favorites(id integer primary key autoincrement,song text,title text,link text,image600 text,content_type text,playlist text);");
      db.execSQL("INSERT INTO favorites (song, title, link, image600, content_type, playlist)  SELECT title, artist, url, cover_url, entity, description  FROM _favorites_old;");
      db.execSQL("COMMIT;");
      db.execSQL("DROP TABLE IF EXISTS _favorites_old");
    }
    // Runs after the migration too, dropping the leftover tables and creating favorites if it is
    // still absent.
    onCreate(db);
  }

  public boolean tableExists() {
    boolean retValue = false;
    SQLiteDatabase database = getWritableDatabase();
    Cursor query = null;
    try {
      // Counts sqlite_master entries of type table named favorites. The result is false when the
      // count is zero or no row comes back.
      query = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", "favorites"});
      if (query.moveToFirst()) {
        retValue = query.getInt(0) > 0;
      }
    } finally {
      if (query != null) {
        query.close();
      }
    }
    return retValue;
  }

  public final List<FavoriteEntry> getFavorites(String str) {
    Cursor cursor = null;
    SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
    List<FavoriteEntry> favoriteEntryList = new ArrayList();
    try {
      String sortOrder = "id DESC";
      String[] strArr = new String[]{str};
      // Selects the rows whose content_type equals the argument, with the highest id first.
      cursor = sQLiteDatabase.query("favorites", (String[])null, "content_type = ?", strArr, (String)null, (String)null, sortOrder);
      if (cursor.moveToFirst()) {
        // Column indexes are looked up once, before the loop reads each row.
        int linkIndex = cursor.getColumnIndex("link");
        int cover600Index = cursor.getColumnIndex("image600");
        int songIndex = cursor.getColumnIndex("song");
        int titleIndex = cursor.getColumnIndex("title");
        FavoriteEntry favoriteEntry;
        do {
          String link = cursor.getString(linkIndex);
          String cover600 = cursor.getString(cover600Index);
          String song = cursor.getString(songIndex);
          String title = cursor.getString(titleIndex);
          favoriteEntry = new FavoriteEntry(link, cover600, song, title);
          favoriteEntryList.add(favoriteEntry);
        } while (cursor.moveToNext());
      }
    } catch (Throwable t) {
      // Any error is logged and the rows read so far are returned, so the caller always gets a
      // list, possibly empty.
      Timber.e(t);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      // The helper is closed after each read, so the next call opens the database again.
      this.close();
    }
    return favoriteEntryList;
  }
}
