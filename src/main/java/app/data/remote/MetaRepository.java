package app.data.remote;

import app.core.contract.Identifiable;
import app.network.api.ShortTimeoutApiClient;

import com.evroren.recradio.data.model.meta.MetaResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.MetaApi;

import g.a.l_2;

public class MetaRepository implements Identifiable {

    public static class InstanceHolder {
        public static final MetaRepository instance = new MetaRepository();
    }

    /**
     * Built on ShortTimeoutApiClient instead of AppApiClient, which the other repositories here
     * use.
     */
    public l_2<MetaResponse> getMeta2() {
        return ShortTimeoutApiClient.ShortTimeoutApiClientHolder.instance.createService(MetaApi.class).getMeta();
    }

}
