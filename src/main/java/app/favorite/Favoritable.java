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
}
