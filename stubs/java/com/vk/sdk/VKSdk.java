// Stand-in for the VK Android SDK (com.vk:androidsdk), not served here: only the members the app
// calls. VK sign-in is not rebuilt: VKServiceActivity answers at once, cancelled, unless a test has
// set a login result with VKSdk.setLoginResultForTest.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public class VKSdk {

    public static final int VK_SDK_REQUEST_CODE = 282;

    static VKAccessToken testLoginResult;

    /**
     * For tests only: the token the next sign-in returns instead of being cancelled.
     */
    public static void setLoginResultForTest(VKAccessToken token) {
        testLoginResult = token;
    }

    public static void initialize(Context context) {
    }

    public static void login(Activity activity, String... scope) {
        activity.startActivityForResult(new Intent(activity, VKServiceActivity.class), VK_SDK_REQUEST_CODE);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != VK_SDK_REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(VKServiceActivity.EXTRA_ACCESS_TOKEN)) {
            VKAccessToken token = new VKAccessToken(data.getStringExtra(VKServiceActivity.EXTRA_ACCESS_TOKEN),
                    data.getStringExtra(VKServiceActivity.EXTRA_USER_ID));
            VKAccessToken.current = token;
            callback.onResult(token);
        } else {
            callback.onError(new VKError(VKError.VK_CANCELED));
        }
        return true;
    }
}
