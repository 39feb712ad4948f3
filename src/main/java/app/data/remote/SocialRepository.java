/*
 * Calls SocialApi connect and disconnect for a provider named by the AuthTypeEnum's toString()
 * text. Each call builds a fresh client via AppApiClient.
 */
package app.data.remote;

import app.core.contract.Closeable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.SocialApi;

import io.reactivex.Single;

public class SocialRepository implements Closeable {
    public static class InstanceHolder {
        public static final SocialRepository instance = new SocialRepository();
    }

    public Single<GeneralResponse> disconnect2(AuthTypeEnum authType) {
        return AppApiClient.createApi(SocialApi.class)
                .disconnect(authType.toString());
    }

    /**
     * providerId and nonce pass through untouched. A null authType throws NullPointerException
     * before the request is made, as in disconnect2.
     */
    public Single<GeneralResponse> connect2(AuthTypeEnum authType, String providerId, String nonce) {
        return AppApiClient.createApi(SocialApi.class)
                .connect(authType.toString(), providerId, nonce);
    }

}
