// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login/-core), not on the build
// path here: only the members the app calls. Facebook sign-in is not rebuilt: FacebookActivity
// answers at once, cancelled, unless a test has set a result with LoginManager.setLoginResultForTest.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginManager;

public class FacebookActivity extends Activity {

    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_APPLICATION_ID = "application_id";
    public static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken token = LoginManager.takeLoginResultForTest();
        if (token != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_ACCESS_TOKEN, token.getToken())
                    .putExtra(EXTRA_APPLICATION_ID, token.getApplicationId())
                    .putExtra(EXTRA_USER_ID, token.getUserId()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
