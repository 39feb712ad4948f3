/*
 * OkHttp callback for a file upload that reports through two string handlers: successHandler gets
 * the uploaded file's URL and failureHandler gets an error text. Any exception while reading the
 * response is logged through Timber and reported as an empty string.
 */
package app.chat.send;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class UploadCallback implements Callback {
    public final Function1<String, Unit> failureHandler;
    public final Function1<String, Unit> successHandler;

    public UploadCallback(Function1<String, Unit> failureHandler, Function1<String, Unit> successHandler) {
        this.failureHandler = failureHandler;
        this.successHandler = successHandler;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // The exception's message may itself be null, and a null exception also passes null.
        this.failureHandler.invoke(iOException != null ? iOException.getMessage() : null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            ResponseBody body = response != null ? response.body() : null;
            // The body is parsed before the status is checked, so a missing or non-JSON body ends
            // in the catch whatever the status.
            JSONObject jSONObject = new JSONObject(body != null ? body.string() : null);
            // A successful upload reports the file URL, a failed one the server message.
            Function1<String, Unit> handler = (response == null || response.code() != 200) ? this.failureHandler : this.successHandler;
            // optString yields an empty string when the key is absent; for example, a 200 reply
            // without url passes "" to successHandler.
            String str = (response == null || response.code() != 200) ? jSONObject.optString("message") : jSONObject.optString("url");
            handler.invoke(str);
        } catch (Throwable th) {
            Timber.e(th);
            this.failureHandler.invoke("");
        }
    }
}
