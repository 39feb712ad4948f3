/*
 * Function that takes a GeneralResponse and passes it, together with the stored list, to
 * FavoritesSyncManager.markPodcastsSynced. It then returns that same list, so the stream continues
 * with the list instead of the response.
 */
package app.favorites.sync;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class ResponseListAppender implements Function {
    private final List items;

    public ResponseListAppender(List items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List items = this.items;
        FavoritesSyncManager.markPodcastsSynced(items, (GeneralResponse) obj);
        return items;
    }
}
