package app.chat.send;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import i.n.b.b_2;

public final class UploadCallback implements Callback {
    public final b_2 failureHandler;
    public final b_2 successHandler;

    public UploadCallback(b_2 failureHandler, b_2 successHandler) {
        this.failureHandler = failureHandler;
        this.successHandler = successHandler;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        this.failureHandler.a(iOException != null ? iOException.getMessage() : null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            ResponseBody body = response != null ? response.body() : null;
            JSONObject jSONObject = new JSONObject(body != null ? body.string() : null);
            // A successful upload reports the file URL, a failed one the server message.
            b_2 handler = (response == null || response.code() != 200) ? this.failureHandler : this.successHandler;
            String str = (response == null || response.code() != 200) ? jSONObject.optString("message") : jSONObject.optString("url");
            handler.a(str);
        } catch (Throwable th) {
            o.a.a_2.d.a(th);
            this.failureHandler.a("");
        }
    }
}
