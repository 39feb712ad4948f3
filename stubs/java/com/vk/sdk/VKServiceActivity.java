// Stand-in for the VK Android SDK (com.vk:androidsdk), not served here: only the members the app
// calls. VK sign-in is not rebuilt: VKServiceActivity answers at once, cancelled, unless a test has
// set a login result with VKSdk.setLoginResultForTest.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class VKServiceActivity extends Activity {

    static final String EXTRA_ACCESS_TOKEN = "access_token";
    static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VKAccessToken token = VKSdk.testLoginResult;
        VKSdk.testLoginResult = null;
        if (token != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_ACCESS_TOKEN, token.accessToken)
                    .putExtra(EXTRA_USER_ID, token.userId));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
