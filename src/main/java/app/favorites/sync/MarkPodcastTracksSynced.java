/*
 * RxJava mapping step for the server's reply to a podcast track add: apply sets syncStatus to NONE
 * for the captured ids locally, then emits those ids.
 */
package app.favorites.sync;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class MarkPodcastTracksSynced implements Function {
    private final List items;

    public MarkPodcastTracksSynced(List items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List items = this.items;
        FavoritesSyncManager.markPodcastTracksSynced(items, (GeneralResponse) obj);
        return items;
    }
}
