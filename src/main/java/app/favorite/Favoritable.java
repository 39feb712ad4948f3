package app.favorite;

import android.content.Context;

/**
 * Contract for items that can be marked favorite, with completion callback.
 */
public interface Favoritable {
  boolean isFavoritable();

  boolean isFavorite();

  void setFavorite(boolean favorite);

  String getAddText(Context context);

  public interface Callback {
    void onDone();
  }

  /**
   * The favorite-change listener; the three names below are one listener, so any of them can be
   * passed where another is asked for.
   */
  public interface FavoriteChangeListener extends Callback {
  }

  public interface Callback2 extends FavoriteChangeListener {
  }

  public interface ChangeListener extends FavoriteChangeListener {
  }
}
