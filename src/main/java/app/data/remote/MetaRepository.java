/*
 * Fetches meta data through MetaApi. The client comes from the shared ShortTimeoutApiClient
 * instance, not from AppApiClient as in the other remote repositories here.
 */
package app.data.remote;

import app.core.contract.Identifiable;
import app.network.api.ShortTimeoutApiClient;

import com.evroren.recradio.data.model.meta.MetaResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.MetaApi;

import io.reactivex.Single;

public class MetaRepository implements Identifiable {

    /**
     * Lazily created singleton. MetaRepository has no getInstance, so callers read this holder
     * directly.
     */
    public static class InstanceHolder {
        public static final MetaRepository instance = new MetaRepository();
    }

    public Single<MetaResponse> getMeta2() {
        return ShortTimeoutApiClient.ShortTimeoutApiClientHolder.instance.createService(MetaApi.class).getMeta();
    }

}
