/*
 * Registers a push player id with the backend. registerPlayerId2 sends the given string through a
 * new PushApi client and returns the call's Single.
 */
package app.data.remote;

import app.core.contract.Storable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PushApi;

import io.reactivex.Single;

public class PushRepository implements Storable {

    public static class InstanceHolder {
        /**
         * The shared instance is created on first access to this holder.
         */
        public static final PushRepository instance = new PushRepository();
    }

    public Single<GeneralResponse> registerPlayerId2(String playerId) {
        return AppApiClient.createApi(PushApi.class).registerPlayerId(playerId);
    }

}
