// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login/-core), not on the build
// path here: only the members the app calls. Facebook sign-in is not rebuilt: FacebookActivity
// answers at once, cancelled, unless a test has set a result with LoginManager.setLoginResultForTest.
// A "me" request answers with the id of the token's own user and no other field.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = new JSONObject();
            try {
                me.put("id", accessToken.getUserId());
            } catch (JSONException e) {
                me = null;
            }
            callback.onCompleted(me, new GraphResponse(me));
        });
    }
}
