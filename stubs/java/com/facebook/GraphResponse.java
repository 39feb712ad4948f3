// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login/-core), not on the build
// path here: only the members the app calls. Facebook sign-in is not rebuilt: FacebookActivity
// answers at once, cancelled, unless a test has set a result with LoginManager.setLoginResultForTest.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    GraphResponse(JSONObject jsonObject) {
    }
}
