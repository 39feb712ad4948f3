/*
 * RxJava mapping step for the server's reply to a podcast track removal: apply deletes the
 * captured ids from the local table, then emits that same id list.
 */
package app.favorites.sync;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class DeletePodcastTracks implements Function {
    private final List items;

    public DeletePodcastTracks(List items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List items = this.items;
        FavoritesSyncManager.deletePodcastTracks(items, (GeneralResponse) obj);
        return items;
    }
}
