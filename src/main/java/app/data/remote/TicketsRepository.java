/*
 * Fetches tickets. getTickets2 builds a TicketsApi client through AppApiClient on each call and
 * returns its Single unchanged.
 */
package app.data.remote;

import app.core.contract.Bindable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.tickets.TicketsResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.TicketsApi;

import io.reactivex.Single;

public class TicketsRepository implements Bindable {

    /**
     * Lazily created shared instance, initialized when this holder class is first touched.
     */
    public static class InstanceHolder {
        public static final TicketsRepository instance = new TicketsRepository();
    }

    public Single<TicketsResponse> getTickets2() {
        return AppApiClient.createApi(TicketsApi.class).getTickets();
    }

}
