/*
 * Success consumer for an uploaded show batch: it ignores the response contents and calls
 * syncShows with the stored context, which sends the next batch or finishes.
 */
package app.favorite.sync;

import android.content.Context;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Consumer;

public final class ShowSyncSuccess implements Consumer {
  private final Context context;

  public ShowSyncSuccess(Context context) {
    this.context = context;
  }

  @Override
  public final void accept(Object obj) {
    Context context = this.context;
    GeneralResponse response = (GeneralResponse)obj;
    FavoritesSync.syncShows(context);
  }
}
