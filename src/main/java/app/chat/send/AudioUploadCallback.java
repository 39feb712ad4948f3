/*
 * OkHttp callback for an audio upload that sends the HTTP result to one of two handlers. Transport
 * failures, a missing response and non-200 responses call failureHandler with an empty string. A
 * 200 response has its body parsed as JSON and passed, with both handlers, to
 * PhoneConfirmApi.handleStatusResponse.
 */
package app.chat.send;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AudioUploadCallback implements Callback {
    public final PhoneConfirmApi sender;
    public final Function1<String, Unit> failureHandler;
    public final Function0<Unit> successHandler;

    public AudioUploadCallback(PhoneConfirmApi phoneConfirmApi, Function1<String, Unit> failureHandler, Function0<Unit> successHandler) {
        this.sender = phoneConfirmApi;
        this.failureHandler = failureHandler;
        this.successHandler = successHandler;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        this.failureHandler.invoke("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response == null || response.code() != 200) {
                // The failure path closes the response itself before reporting.
                if (response != null) response.close();
                this.failureHandler.invoke("");
                return;
            }
            PhoneConfirmApi phoneConfirmApi = this.sender;
            ResponseBody body = response.body();
            phoneConfirmApi.handleStatusResponse(this.successHandler, this.failureHandler, new JSONObject(body != null ? body.string() : null));
        } catch (JSONException e) {
            // A body that is not valid JSON leaves onResponse as an unchecked throw of the
            // original JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, which meets Java's
        // checked-exception rule, and the cast is erased at run time, so the given object is
        // rethrown unchanged.
        throw (T) thrown;
    }
}
