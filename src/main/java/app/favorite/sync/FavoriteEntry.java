package app.favorite.sync;

/**
 * One favorites row: link, image600, song and title, in that order.
 */
public class FavoriteEntry {
  public FavoriteEntry(String link, String image, String song, String title) {
  }
}
