package app.favorites.sync;

import com.evroren.recradio.data.model.general.GeneralResponse;

import g.a.t.e_2;

import java.util.List;

public final class ResponseListAppender implements e_2 {
    private final List items;

    public ResponseListAppender(List items) {
        this.items = items;
    }

    /**
     * Returns the list it was built with, not the response, so the next step receives the items.
     */
    @Override
    public final Object a(Object obj) throws Exception {
        List items = this.items;
        FavoritesSyncManager.addPodcastsToServer(items, (GeneralResponse) obj);
        return items;
    }
}
