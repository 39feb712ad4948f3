/*
 * RxJava mapping step for the server's reply to a track add: apply sets syncStatus to NONE for the
 * captured track ids locally, then emits them.
 */
package app.favorites.sync;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class MarkTracksSynced implements Function {
    private final List items;

    public MarkTracksSynced(List items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List items = this.items;
        FavoritesSyncManager.markTracksSynced(items, (GeneralResponse) obj);
        return items;
    }
}
