package app.favorite.sync;

import android.content.Context;

import com.evroren.recradio.data.model.general.GeneralResponse;

import g.a.t.c_2;

public final class ShowSyncSuccess implements c_2 {
  private final Context context;

  public ShowSyncSuccess(Context context) {
    this.context = context;
  }

  @Override
  public final void a(Object obj) {
    Context context = this.context;
    GeneralResponse response = (GeneralResponse)obj;
    FavoritesSync.syncShows(context);
  }
}
