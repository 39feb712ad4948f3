package app.favorite.sync;

/**
 * Immutable row of the favorites table, read by FavoritesDatabase; the image argument is stored as
 * image600.
 */
public class FavoriteEntry {
  public final String link;
  public final String image600;
  public final String song;
  public final String title;

  public FavoriteEntry(String link, String image, String song, String title) {
    this.link = link;
    this.image600 = image;
    this.song = song;
    this.title = title;
  }
}
